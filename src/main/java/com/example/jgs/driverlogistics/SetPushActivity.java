/*
 * Opens the screen that a push message points to. Each string extra of the starting intent is read
 * as comma-separated fields. The first extra whose leading field is 4, 2 or 6 starts the order
 * details, news content or other content screen, passing its second field along, and this activity
 * then finishes. If extras exist but none match, MainActivity is started instead.
 */
package com.example.jgs.driverlogistics;

import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

public class SetPushActivity extends BaseActivity {
    /**
     * Set to true whenever an extra opens a detail or content screen; this class never sets it
     * back to false.
     */
    static boolean routed=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_pushmain);
        initView();
    }
    private void initView() {
        Bundle bun = getIntent().getExtras();
        // With no extras at all, neither a push route nor the main-screen fallback runs, and this
        // screen stays open.
        if(bun!=null){
        Set<String> keySet = bun.keySet();
        // Bundle does not promise a key order, so when several extras match, whichever is met
        // first wins.
        for (String key : keySet) {
            String value=bun.getString(key);
            // An extra that is not text is not a push route.
            if (value == null) {
                continue;
            }
            // For example, "4,123" splits into "4" and "123" and opens the details screen with
            // orderid "123"; for codes "2" and "6", the second comma-separated field is passed as
            // web.
            if (value.split(",")[0].equals("4")) {
                Intent intnet = new Intent(context, ToDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderid", value.split(",")[1]);
                intnet.putExtras(bundle);
                routed=true;
                SetPushActivity.this.startActivity(intnet);
                SetPushActivity.this.finish();
                return;
            }else if(value.split(",")[0].equals("2")){
                Intent intnet = new Intent(context, NewsContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web", value.split(",")[1]);
                intnet.putExtras(bundle);
                SetPushActivity.this.startActivity(intnet);
                routed=true;
                SetPushActivity.this.finish();
                return;
            }else if(value.split(",")[0].equals("6")){
                Intent intnet = new Intent(context, NewContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web", value.split(",")[1]);
                intnet.putExtras(bundle);
                SetPushActivity.this.startActivity(intnet);
                routed=true;
                SetPushActivity.this.finish();
                return;
            }
        }
        // No extra names a screen: the main screen opens, once.
        Intent intnet = new Intent(context, MainActivity.class);
        SetPushActivity.this.startActivity(intnet);
        SetPushActivity.this.finish();
    }
}
}
