/*
 * Hosts four fragments behind tab buttons. It keeps one instance of each and switches between them
 * by hide and show rather than replace, so a fragment keeps its view once it has been added. On
 * each resume it asks the backend for the unread message count. It then sets the shared xianshi
 * flag and the red mark in every fragment whose view exists.
 */
package com.example.jgs.driverlogistics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.fragment.HomeFragment;
import com.example.jgs.driverlogistics.fragment.MessageFragment;
import com.example.jgs.driverlogistics.fragment.MyFragment;
import com.example.jgs.driverlogistics.fragment.SearchFragment;

/**
 * The main screen: my orders, find loads, messages and me, behind a bottom bar of four tabs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * True while there are unread messages; each tab shows its red mark from it on resume and when the count arrives.
     */
    public static boolean xianshi;
    private final Fragment[] fragments = {new HomeFragment(), new SearchFragment(), new MessageFragment(), new MyFragment()};
    private final int[] tabs = {R.id.tab_home, R.id.tab_find, R.id.tab_news, R.id.tab_my};
    /**
     * marks[i] is the id of the red mark inside the view of fragments[i], listed in fragment order
     * rather than in the order of the tab ids.
     */
    private final int[] marks = {R.id.tv_one, R.id.tv_four, R.id.tv_two, R.id.tv_three};
    /**
     * -1 means no tab is shown yet, so the first select hides nothing.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        select(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAction.getMessagnum_Action(new ActionCallbackListener<String>() {
            @Override
            public void onSuccess(String count) {
                // Any count other than the text "0" turns the marks on, including an empty answer.
                xianshi = !"0".equals(count);
                for (int i = 0; i < fragments.length; i++) {
                    // Fragments that have not been added yet have no view and are skipped here.
                    if (fragments[i].getView() != null) {
                        fragments[i].getView().findViewById(marks[i]).setVisibility(xianshi ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                onActionFailure(errorCode, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v.getId()) {
                select(i);
            }
        }
    }

    /**
     * Shows tab i's fragment and hides the one shown before.
     */
    private void select(int i) {
        if (i == current) {
            // Selecting the tab already shown does nothing, so no empty transaction is committed.
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[i].isAdded()) {
            transaction.show(fragments[i]);
        } else {
            // A fragment is added to the container only on its first selection; later selections
            // show the same instance again.
            transaction.add(R.id.fragment_container, fragments[i]);
        }
        transaction.commit();
        // The selected tab's text takes the lan colour and the others turn grey.
        for (int t = 0; t < tabs.length; t++) {
            ((TextView) findViewById(tabs[t])).setTextColor(t == i ? getResources().getColor(R.color.lan) : Color.parseColor("#999999"));
        }
        current = i;
    }
}
