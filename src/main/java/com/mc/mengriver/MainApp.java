package com.mc.mengriver;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.mc.bean.FamilyInfo;
import com.mc.bean.PersonInfo;
import com.mc.httputils.DownloadService;
import com.mc.util.LoginInfoUtils;

import java.util.List;

/**
 * Application subclass. theApp is set in onCreate, so static access through it is valid only after
 * that call. It also holds the household and members last loaded by MainActivity.
 */
public class MainApp extends Application {

    public static final String strKey = "YOUR_BAIDU_MAP_KEY";
    public static MainApp theApp;
    /**
     * Must match the action used by whoever sends the broadcast; MainActivity filters on it.
     */
    public static final String NewMsgAction = "NewRetireInfoAction";
    public BMapManager mBMapManager = null;

    public DownloadService downloadService = null;
    public LoginInfoUtils loginInfoUtil;
    public List<PersonInfo> mPersonList;
    public FamilyInfo mFamilyInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        theApp = this;
        if (loginInfoUtil == null) {
            loginInfoUtil = new LoginInfoUtils(this);
        }
        if (downloadService == null) {
        	downloadService = new DownloadService(this);
        }
        // Runs before any activity starts, so the map SDK is ready before a map view is inflated.
        SDKInitializer.initialize(this);

        JPushInterface.setDebugMode(true); 
        JPushInterface.init(this);
    }

}
