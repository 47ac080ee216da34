/*
 * Settings screen that shows a voice broadcast switch, a saved position label, the app version and
 * the cache size, and reacts to taps on its rows. onCreate sets the layout and binds views through
 * ButterKnife, then fills the rows from AppConstant.currAppAccount's current user. The voice
 * toggle keeps its state in the field i and sends it through startAction. The version row asks
 * startAction whether an update exists and may open a dialog that starts UpdateService. Cache size
 * and clearing walk getCacheDir() recursively.
 */
package com.example.jgs.driverlogistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.checkversion;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.TitleBarView;
import com.example.jgs.driverlogistics.util.UpdateDownload.UpdateService;

import java.io.File;

public class MoreActivity extends BaseActivity {
    private TitleBarView mTitleBarView;
    ImageView ivback;
    @Bind(R.id.about)
    RelativeLayout about;
    @Bind(R.id.lxwo)
    RelativeLayout lxwo;
    @Bind(R.id.myHome)
    RelativeLayout myHome;
    @Bind(R.id.bo_offon)
    ImageView bo_offon;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.break_login)
    TextView break_login;
    @Bind(R.id.qlhc)
    RelativeLayout qlhc;
    @Bind(R.id.hcsun)
    TextView hcsun;

    checkversion mCheckversion;
    AlertDialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_main);
        // Binding must come before initTitleView, which reads bo_offon, address and version.
        ButterKnife.bind(this);
        initTitleView();
        // init calls TotalCacheSize, which declares Exception, so a failure there is printed and
        // leaves hcsun unset rather than stopping onCreate.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() throws Exception {
        hcsun.setText(TotalCacheSize());

    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE,View.GONE,View.GONE);
        mTitleBarView.setTitleText(R.string.moresz);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreActivity.this.finish();
            }
        });

        // An isvoice of "1" shows the off drawable with i = 1; any other value shows the on
        // drawable with i = 2.
        if (AppConstant.currAppAccount.getCurrAppUser().getIsvoice().equals("1")) {
            bo_offon.setBackgroundResource(R.drawable.off);
            i = 1;
        } else {
            bo_offon.setBackgroundResource(R.drawable.on);
            i = 2;
        }
        // An empty common position shows a fixed label instead; a non-empty one gets "..."
        // appended.
        if(!"".equals(AppConstant.currAppAccount.getCurrAppUser().getCommonposition())){
            address.setText(AppConstant.currAppAccount.getCurrAppUser().getCommonposition()+"...");
        }else{
            address.setText("设置");
        }

        version.setText("当前版本:" + ActivityUtils.getAPPVersion(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a position changed while it was paused is shown.
        // On first start it repeats what initTitleView just set.
        if(!"".equals(AppConstant.currAppAccount.getCurrAppUser().getCommonposition())){
            address.setText(AppConstant.currAppAccount.getCurrAppUser().getCommonposition()+"...");
        }else{
            address.setText("设置");
        }
    }

    @OnClick(R.id.version)
    public void onClickversion() {
        Ischeckversion();
    }

    @OnClick(R.id.about)
    public void onClick() {
        Intent intnet = new Intent(context, AboutActivity.class);
        startActivity(intnet);
    }

    @OnClick(R.id.lxwo)
    public void onClick1() {
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.myHome)
    public void onClick2() {
        Intent intnet = new Intent(context, AttendanceViewMap.class);
        startActivity(intnet);
    }

    @OnClick(R.id.break_login)
    public void onClick4() {
        ActivityUtils.showAlertDialog1(context,"确定要退出登录吗？");
    }
    @OnClick(R.id.qlhc)
    public void onClick8()
    {
        // Deletes first, then measures again so hcsun shows what is left. The success toast
        // appears even if the size read throws.
        clearAllCache();
        try {
            hcsun.setText(TotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityUtils.toast(context,"清除缓存成功！");
    }
    /**
     * Voice toggle state. It is 1 or 2 once initTitleView has run in onCreate, and 0 only before
     * that. Isvoice sends this same value to the server.
     */
    int i=0;
    @OnClick(R.id.bo_offon)
    public void onClick3() {

        // Flips between 1 and 2 and swaps the drawable. For example, i = 1 becomes 2 with the on
        // image, and 0 falls to the else branch and becomes 1.
        if (i == 1) {
            i = 2;
            bo_offon.setBackgroundResource(R.drawable.on);
        } else {
            i = 1;
            bo_offon.setBackgroundResource(R.drawable.off);
        }
        Isvoice();
    }

    public void Isvoice() {
        // Sends i as a string, for example "2". On success the user's stored isvoice is set to
        // match, so initTitleView shows the same state on the next visit. On failure only the
        // server message is shown.
        startAction
                .UpDatevoice_Action("" + i,
                        new ActionCallbackListener<Object>() {
                            @Override
                            public void onSuccess(Object incomeList) {
                                if (i == 1) {
                                    ActivityUtils.toast(context, "语音播报开启成功");
                                    AppConstant.currAppAccount.getCurrAppUser().setIsvoice("1");
                                } else {
                                    AppConstant.currAppAccount.getCurrAppUser().setIsvoice("2");
                                    ActivityUtils.toast(context, "语音播报关闭成功");
                                }
                            }
                            @Override
                            public void onFailure(String errorCode, String msg) {
                                ActivityUtils.toast(context, msg);
                            }
                        });
    }

    public void Ischeckversion() {
        // Sends the installed version string. A reply whose islastversion is "0" means an update
        // exists and opens the update dialog; any other value gets a toast.
        startAction
                .Checkversion_Action(ActivityUtils.getAPPVersion(context),
                        new ActionCallbackListener<checkversion>() {
                            @Override
                            public void onSuccess(checkversion incomeList) {
                                mCheckversion = incomeList;
                                if (mCheckversion.getIslastversion().equals("0"))
                                {
                                    showAlertDialog1();
                                }
                              else
                                {
                                    ActivityUtils.toast(context,"当前版本为最新版本");
                                }
                            }
                            @Override
                            public void onFailure(String errorCode, String msg) {
                                // Error code "99" hands off to ActivityUtils.breakLogin and
                                // ActivityUtils.showAlertDialog; every other code just shows the
                                // message.
                                if (errorCode.equals("99")) {
                                    ActivityUtils.breakLogin(context);
                                    ActivityUtils.showAlertDialog(context);
                                } else {
                                    ActivityUtils.toast(context, msg);
                                }
                            }
                        });
    }

    private void showAlertDialog1() {
        // The dialog is shown before its window content is replaced with n_gxdialog. The child
        // views are looked up after that replacement, so they come from the window's layout rather
        // than from the inflated v.
        dialog1 = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
        View v = LayoutInflater.from(this).inflate(R.layout.n_gxdialog, null);
        dialog1.setView(v);
        dialog1.show();
        dialog1.getWindow().setContentView(R.layout.n_gxdialog);
        ImageView btnPositive = (ImageView) dialog1.findViewById(R.id.xjx);
        ImageView btnNegative = (ImageView) dialog1.findViewById(R.id.xjq);
        TextView tv=(TextView) dialog1.findViewById(R.id.tv_version);
        TextView tv1=(TextView) dialog1.findViewById(R.id.tv1);
        TextView tv2=(TextView) dialog1.findViewById(R.id.tv2);
        TextView tv3=(TextView) dialog1.findViewById(R.id.tv3);
        tv.setText("V"+ActivityUtils.getAPPVersion(context));
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UpdateService receives the server's apk URL under the key apkUrl. The toast
                // appears as soon as the service is started, not when the download ends.
                Intent intent = new Intent(context, UpdateService.class);
                intent.putExtra("apkUrl", mCheckversion.getAppurl());
                startService(intent);
                Toast.makeText(context, "示例物流正在下载....", Toast.LENGTH_LONG)
                        .show();
                dialog1.dismiss();
            }
        });
        // Shows up to the first three comma-separated update notes
        for(int i=0;i<mCheckversion.getContent().split(",").length;i++)
        {
              // The loop index shadows the field i, so the voice toggle state is untouched. With
              // content "a,b,c,d", tv1 gets "1.a", tv2 gets "2.b", tv3 gets "3.c" and "d" is
              // dropped. String.split drops trailing empty pieces, so "a,," fills only tv1.
              if(i==0)
              {
                  tv1.setText("1."+mCheckversion.getContent().split(",")[i]);
              }
            if(i==1)
            {
                tv2.setText("2."+mCheckversion.getContent().split(",")[i]);
            }
            if(i==2)
            {
                tv3.setText("3."+mCheckversion.getContent().split(",")[i]);
            }

        }
    }

    /**
     * Size of the app's cache (downloaded images and the like).
     */
    public String TotalCacheSize() throws Exception {
        // For example, 2048 bytes gives "2.00KB", while 3145728 bytes is not below 1048576 and
        // gives "3.00MB". String.format uses the default locale, so the decimal mark may differ.
        long size = folderSize(getCacheDir());
        if (size < 1024 * 1024) {
            return String.format("%.2fKB", size / 1024.0);
        }
        return String.format("%.2fMB", size / 1024.0 / 1024.0);
    }

    public void clearAllCache() {
        // Only the contents are deleted; the cache directory itself stays. If listFiles returns
        // null, nothing happens.
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /**
     * listFiles is null for a plain file, so its length is used. A directory sums its children
     * recursively and adds nothing for its own entry. A missing path also lands in the null
     * branch, where File.length gives 0.
     */
    private static long folderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += folderSize(child);
        }
        return size;
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. The boolean result is
     * dropped, so failed deletions go unnoticed.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
