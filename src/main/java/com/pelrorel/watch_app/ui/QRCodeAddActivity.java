/*
 * Runs a QR-code scan screen that leads to a Bluetooth device search and then a bind screen. The
 * camera view reads a code whose query string carries an SN or a mac value and stores it in sign
 * or macAddress. Message 252 then starts a Bluetooth scan through queryDevice, asking for
 * permissions first if needed. A scan listener and a 300 ms polling loop (message 86) both look
 * for a device matching that value. A match posts message 68, which opens BindHintActivity.
 * Repeated misses post 251, then 250, which returns to MainActivity.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;

import com.common.lib.R;
import com.common.lib.scan.BluetoothScanUtils;
import com.common.lib.scan.EABleScanListener;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.model.EABleDevice;
import com.pelrorel.taihe_bluetooth.utils.BluePermissionUtils;
import com.pelrorel.watch_app.databinding.ActivityQrCodeBinding;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.List;

@Deprecated
public class QRCodeAddActivity extends BaseActivity<ActivityQrCodeBinding> {

    private final String TAG= getClass().getSimpleName();
    /**
     * Built in initData, and every lifecycle override calls it without a null check, so it must
     * exist before onStart runs.
     */
    RemoteView remoteView;
    /**
     * Side of the square scan box in dp, converted to pixels with the display density in initData.
     */
    final int SCAN_FRAME_SIZE = 240;
    private ScanDeviceListener scanDeviceListener;
    /**
     * SN value read from the scanned code. When non-empty, devices are matched by getDeviceSign;
     * otherwise they are matched by address against macAddress.
     */
    private String sign;
    private String macAddress;
    /**
     * bluetoothAddress and bluetoothName are copied from the matched device and passed as extras
     * to BindHintActivity by message 68.
     */
    private String bluetoothAddress;
    private String bluetoothName;
    /**
     * Set once a device matches. It stops further matching in the listener and the poller, and it
     * makes messages 252 and 250 do nothing.
     */
    private boolean scanSuccess;
    private RecvScanPauseBroadcast recvScanPauseBroadcast;
    /**
     * Gates the polling loop and the scan-end receiver. onStop and the exit paths clear it, and
     * onStart, onResume and initData set it.
     */
    private boolean isResume;
    private boolean isDestroy;
    /**
     * Shared retry counter, never reset here. Each poll miss and each broadcast-driven restart
     * adds one. The poller gives up at 100 and the receiver at more than 5.
     */
    private int count;
    /**
     * Read from the "isAddWatch" extra. When true, every user exit and the invalid-code path open
     * MainActivity before finishing.
     */
    private boolean mIsAddWatch;

    /**
     * Shows the waiting dialog, ensures scan permissions, then starts or joins a Bluetooth scan
     * and schedules the first poll (message 86) 300 ms later. If permissions are missing, it only
     * requests them, and onRequestPermissionsResult continues from there.
     */
    private void queryDevice() {
        if ( waitingDialog != null && !waitingDialog.isShowing() ) {
            waitingDialog.show();
        }

        // Android 12 and later need the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions.
        // Only BLUETOOTH_SCAN is checked, but both are requested under code 33.
        if ( Build.VERSION.SDK_INT >= 31) {//android12及以上的版本的权限适配
            if (this.checkSelfPermission( android.Manifest.permission.BLUETOOTH_SCAN ) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                }, 33);
                // Nothing more happens until the permission result arrives; code 33 is handled in
                // onRequestPermissionsResult.
                return;
            }
            if (scanDeviceListener == null) {
                scanDeviceListener = new ScanDeviceListener();
            }
            if ( BluetoothScanUtils.getBluetoothScanInstance().isScanning() ) {
                // A scan already running is not restarted; polling its device list is enough.
                if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
            }else {
                int statusScan = BluetoothScanUtils.getBluetoothScanInstance().startEABleBluetoothScan( scanDeviceListener ,  null );
                // Only a start status of 0 or -5 schedules polling. Any other value leaves no poll
                // pending, so no timeout message will follow.
                if( statusScan == 0 || statusScan == -5 ){
                    if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
                }
            }
        } else {
            // Before Android 12, Bluetooth scanning needs location permission. Both location
            // permissions are requested under code 34 if either one is missing.
            if (this.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || this.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 34);
            } else {
                if (scanDeviceListener == null) {
                    scanDeviceListener = new ScanDeviceListener();
                }
                if ( BluetoothScanUtils.getBluetoothScanInstance().isScanning() ) {
                    if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
                } else {
                    int statusScan = BluetoothScanUtils.getBluetoothScanInstance().startEABleBluetoothScan( scanDeviceListener ,  null );
                    if( statusScan == 0 || statusScan == -5 ){
                        if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
                    }
                }
            }
        }
    }

    /**
     * Continues queryDevice after a permission dialog. Code 33 covers the Bluetooth permissions
     * and code 34 the location permissions. A denial shows a toast and closes the screen 3 s later
     * through message 64. A grant repeats the scan start from queryDevice.
     */
    public  @Override void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 33) {
            // The loop ANDs every result, so one denial fails the whole request. An empty
            // grantResults array (a cancelled dialog) counts as denied.
            boolean isA = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                boolean isB = (grantResults[i] == PackageManager.PERMISSION_GRANTED) && isA;
                isA = isB;
            }
            if(  isA == false ){
                showToast(getString(R.string.Bluetooth_scan_permission));
                // Message 64 only calls finish. The delay leaves the toast visible before the
                // screen closes.
                if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 64 , 3000 ); }
            }else {
                // Same start-or-join logic as in queryDevice, repeated here because the request
                // interrupted that method.
                if (scanDeviceListener == null) {
                    scanDeviceListener = new ScanDeviceListener();
                }

                if ( BluetoothScanUtils.getBluetoothScanInstance().isScanning() ) {
                    if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
                }else {
                    int statusScan = BluetoothScanUtils.getBluetoothScanInstance().startEABleBluetoothScan( scanDeviceListener ,  null );
                    if( statusScan == 0 || statusScan == -5 ){
                        if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
                    }
                }
            }

        }else if ( requestCode == 34 ) {
            // Same all-granted check as for code 33.
            boolean isA = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                boolean isB = (grantResults[i] == PackageManager.PERMISSION_GRANTED) && isA;
                isA = isB;
            }
            if(  isA == false ){
                showToast(getString(R.string.Please_turn_on_location_permission));
                if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 64 , 3000 ); }
            }else {
                if (scanDeviceListener == null) {
                    scanDeviceListener = new ScanDeviceListener();
                }
                if (BluetoothScanUtils.getBluetoothScanInstance().isScanning()) {
                    if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
                } else {
                    int statusScan = BluetoothScanUtils.getBluetoothScanInstance().startEABleBluetoothScan( scanDeviceListener ,  null );
                    if( statusScan == 0 || statusScan == -5 ){
                        if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
                    }
                }
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables polling and broadcast-driven restarts. It does not post a new message 86, so
        // a polling chain that ended while the screen was stopped stays ended.
        isResume = true;
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bluetooth switched off while the screen was away closes it right away, before the camera
        // resumes.
        if (!EABleManager.getInstance().isEnabled()) {
            ToastUtils.showToast(getString(R.string.BluetoothNotOn));
            finish();
            return;
        }
        isResume = true;
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        // The camera stops before isResume is cleared, and both happen before the base class
        // stops.
        remoteView.onStop();
        isResume = false;
        super.onStop();
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText( getString( R.string.Scan ) );
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // Toolbar exit: stops the camera, stops the Bluetooth scan only if a device was already
        // found, optionally opens MainActivity, then finishes. The back callback in initData does
        // the same.
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isResume = false;
                remoteView.onStop();
                if( scanSuccess ){ BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan(); }
                if( mIsAddWatch ) {
                    startActivity( new Intent( QRCodeAddActivity.this , MainActivity.class ) );
                }
                finish();
            }
        });
    }

    /**
     * Leaves the QR flow. It cancels every pending message, stops the camera and detaches the scan
     * listener. It finishes only when BLE is supported and permission is in place:
     * checkBLEPermission, or fine location above Android 9, or coarse location at Android 9 and
     * below. Otherwise the screen stays open with the camera stopped.
     */
    public void goBLEScanPage( View view ) {
        // Clearing the queue stops the polling loop and any pending timeout or bind message from
        // firing after the user has left this flow.
        if( mHandler != null ){ mHandler.removeCallbacksAndMessages( null ); }
        remoteView.onStop();
        isResume = false;
        BluePermissionUtils permissionUtils = new BluePermissionUtils();
        BluetoothScanUtils.getBluetoothScanInstance().deleteScanListener( scanDeviceListener );
        if ( scanSuccess ){ BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan(); }
        if ( permissionUtils.ifSupportBLE( QRCodeAddActivity.this ) ) {
            if( permissionUtils.checkBLEPermission( QRCodeAddActivity.this ) ){
                finish();
            }else {
                if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.P ) {
                    if (checkSelfPermission( Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                        finish();
                    }
                } else {
                    if (checkSelfPermission( Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // isDestroy is set first so that any handler or listener callback still running sees the
        // screen as closed.
        isDestroy = true;
        isResume = false;
        remoteView.onDestroy();
        if( recvScanPauseBroadcast != null ){
            unregisterReceiver( recvScanPauseBroadcast );
            recvScanPauseBroadcast = null;
        }

        if( mHandler != null ) {
            mHandler.removeCallbacksAndMessages(null);
            // After this, every `mHandler != null` guard turns late callbacks into no-ops.
            mHandler = null;
        }
        scanDeviceListener = null;

        if ( waitingDialog != null && waitingDialog.isShowing() ) {
            waitingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_qr_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The flag must be read before any exit path can run, because each of them consults it.
        if( getIntent() != null ){ mIsAddWatch = getIntent().getBooleanExtra("isAddWatch", false ); }
        isResume = true;
        if( recvScanPauseBroadcast == null ){ recvScanPauseBroadcast = new RecvScanPauseBroadcast(); }
        // This receiver restarts scans when the scan-end action arrives. On Android 14 and later,
        // a runtime-registered receiver must declare whether it is exported, which is why the
        // three-argument overload is used there.
        IntentFilter filter = new IntentFilter( "com.east.apex.blue.scan.end" );
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ){
            registerReceiver( recvScanPauseBroadcast , filter , RECEIVER_EXPORTED );
        }else {
            registerReceiver( recvScanPauseBroadcast , filter );
        }

        float density = getResources().getDisplayMetrics().density;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        Rect rect = new Rect();
        // The box is centred on the screen. Example: density 3.0 gives 720 px, so on a 1080 x 2340
        // screen left = 540 - 360 = 180, right = 900, top = 1170 - 360 = 810, bottom = 1530.
        rect.left = screenWidth / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.right = screenWidth / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.top = screenHeight / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.bottom = screenHeight / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;

        // Restricting the format to QR codes means other barcode types in the box are not
        // reported.
        RemoteView.Builder builder = new RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(rect)
                .setFormat( HmsScan.QRCODE_SCAN_TYPE);
        remoteView =builder.build();
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                if (visible) {
                    Log.e( TAG, "光线比较暗");
                }
            }
        });

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                /**
                 * 用户可在此获取处理结果
                 */
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // Vibration and stopping the camera happen before parsing, so a code that then
                    // proves invalid still ends the camera session.
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                    remoteView.onStop();
                    String resultToast = result[0].getOriginalValue();
                    LogUtils.i( TAG , "扫描出的结果:" + resultToast );
                    if( !TextUtils.isEmpty( resultToast ) && resultToast.contains( "?" ) ){
                        String[] splitArray = resultToast.split("\\?");
                        // text ending with '?' has no query part
                        String splitStr = splitArray.length > 1 ? splitArray[1] : "";
                        // The query must contain '&', so a single-parameter query such as
                        // "?SN=AB12" is treated as invalid.
                        if( !TextUtils.isEmpty( splitStr ) && splitStr.contains( "&" ) ){
                            String[] splitC = splitStr.split("&");
                            if( splitC.length != 0 ){
                                for( String str : splitC ){
                                    if( str.contains( "=" ) ){
                                        // Only the first value after '=' is kept. Example:
                                        // "SN=A=B" splits into ["SN", "A", "B"], so sign becomes
                                        // "A". A pair like "SN=" splits into one element and is
                                        // skipped.
                                        String[] currentStr = str.split("=");
                                        if( currentStr.length > 1 ){
                                            String keyStr = currentStr[0];
                                            // Keys are matched without regard to case. The first
                                            // SN or mac pair found wins, and any later pairs are
                                            // ignored.
                                            if( !TextUtils.isEmpty( keyStr ) && keyStr.equalsIgnoreCase( "SN" ) ){
                                                sign = currentStr[1];
                                                Log.e( TAG , "扫描出的串口号:" + sign);
                                                // The return is needed so the invalid-code toast and
                                                // finish below are skipped. If the handler is
                                                // already null, the break leads on to those lines
                                                // instead.
                                                if( mHandler != null ){ mHandler.sendEmptyMessage( 252 ); return; }
                                                break;
                                            }else if( !TextUtils.isEmpty( keyStr ) && keyStr.equalsIgnoreCase( "mac" ) ){
                                                macAddress = currentStr[1];
                                                Log.e( TAG , "扫描出的蓝牙地址:" + macAddress);
                                                if( mHandler != null ){ mHandler.sendEmptyMessage( 252 ); return; }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when the result is empty or no SN or mac pair was found.
                ToastUtils.showToast( getString( R.string.invalidQRCode ) );
                if( mIsAddWatch ) {
                    startActivity( new Intent( QRCodeAddActivity.this , MainActivity.class ) );
                }
                finish();
            }
        });
        //Lifecycle management of activities.
        remoteView.onCreate(savedInstanceState);

        // The camera view fills the cameraShow container. The scan box above limits decoding only,
        // not the preview.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
        dataBinding.cameraShow.addView(remoteView,params);
        dataBinding.searchBle.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBLEScanPage( v );
            }
        });

        // Back takes the same exit path as the toolbar button.
        getOnBackPressedDispatcher().addCallback( this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                isResume = false;
                remoteView.onStop();
                if( scanSuccess ){ BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan(); }
                if( mIsAddWatch ) {
                    startActivity( new Intent( QRCodeAddActivity.this , MainActivity.class ) );
                }
                finish();
            }
        } );

    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Receives scan batches from BluetoothScanUtils and applies the same matching as message 86,
     * so a device can be found by either path. Whichever matches first sets scanSuccess, which
     * blocks the other.
     */
    class ScanDeviceListener implements EABleScanListener {
        @Override
        public void scanDevice( List<EABleDevice> list ) {
            if( isDestroy ){
                //已经退出
            }else {
                if( scanSuccess ){
                    //扫描成功了
                }else {
                    // Each batch is searched in order, and the first device that matches ends the
                    // search.
                    for( int j = 0; j < list.size(); j++ ){
                        if( !TextUtils.isEmpty( sign ) ) {
                            // Sign comparison ignores case. getDeviceSign is dereferenced
                            // directly, so each reported device must return a non-null sign here.
                            if( list.get( j ).getDeviceSign().equalsIgnoreCase( sign ) ){
                                scanSuccess = true;
                                // Pending polls and timeouts are cleared before posting 68, so a
                                // queued 251 or 250 cannot override the match.
                                if( mHandler != null ){ mHandler.removeCallbacksAndMessages( null ); }
                                bluetoothAddress = list.get( j ).getDeviceAddress();
                                bluetoothName = list.get( j ).getDeviceName();
                                if( mHandler != null ){ mHandler.sendEmptyMessage( 68 ); }
                                break;
                            }
                        }else {
                            if( list.get( j ).getDeviceAddress().equalsIgnoreCase( macAddress ) ){
                                scanSuccess = true;
                                if( mHandler != null ){ mHandler.removeCallbacksAndMessages( null ); }
                                bluetoothAddress = list.get( j ).getDeviceAddress();
                                bluetoothName = list.get( j ).getDeviceName();
                                if( mHandler != null ){ mHandler.sendEmptyMessage( 68 ); }
                                break;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void scanError(int errorCode, String errorMessage) {

        }
    }

    /**
     * Handles the scan-end action while the screen is active and a sign is known. It restarts the
     * scan until count goes past 5, then reports that the device was not found. Because polling
     * also raises count, six poll misses are enough to make the next broadcast end the search.
     */
    class RecvScanPauseBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive( Context context, Intent intent ) {
            String action = intent.getAction();
            // Codes that carried only a mac value are never restarted here; for those, only
            // polling can find the device or time out.
            if( !TextUtils.isEmpty( action ) && action.equalsIgnoreCase( "com.east.apex.blue.scan.end" ) && isResume ){
                if( !TextUtils.isEmpty( sign ) ){
                    BluetoothScanUtils.getBluetoothScanInstance().deleteScanListener( scanDeviceListener );
                    // The listener is detached first. queryDevice hands it back to
                    // startEABleBluetoothScan only when no scan is running.
                    if( count > 5 ){
                        if( mHandler != null ){ mHandler.sendEmptyMessage( 251 ); }
                    }else {
                        if( !scanSuccess ){
                            count += 1;
                            queryDevice();
                        }
                    }
                }
            }
        }
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread. Message codes: 252 starts the search, 86 polls, 68 opens the bind screen,
     * 251 and 250 handle not-found, and 64 closes the screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            if( msg.what == -1 ){
                BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
                Intent intent = new Intent( QRCodeAddActivity.this , BindHintActivity.class );
                intent.putExtra("EABleAddress", bluetoothAddress);
                intent.putExtra("EABleSign", sign);
                intent.putExtra("EABleName", bluetoothName);
                startActivity( intent );
                finish();
            }else if( msg.what == 252 ){
                if( isDestroy ){
                    //已经退出
                }else {
                    if( scanSuccess ){
                        //扫描到 设备了
                    }else {
                        if( !EABleManager.getInstance().isEnabled() ){
                            ToastUtils.showToast( getString( R.string.BluetoothNotOn ) );
                            finish();
                        }else {
                            queryDevice();
                        }
                    }
                }
            }else if( msg.what == 86 ){
                // Polling step, every 300 ms while active. It reads the scanner's accumulated
                // device list and matches it by sign or by mac, the same way the listener does.
                if( isDestroy ){
                }else {
                    if( isResume ){
                        // The list may be null or empty before the first advertisement arrives;
                        // that case counts as a miss.
                        List<EABleDevice> list = BluetoothScanUtils.getBluetoothScanInstance().getScanDevice();
                        boolean isDeviceFind = false;
                        if( list != null && !list.isEmpty() ){
                            for( int i = 0; i < list.size(); i++ ){
                                if( !TextUtils.isEmpty( sign ) ) {
                                    if( list.get( i ).getDeviceSign().equalsIgnoreCase( sign ) ){
                                        scanSuccess = true;
                                        if( mHandler != null ){ mHandler.removeCallbacksAndMessages( null ); }
                                        isDeviceFind = true;
                                        bluetoothAddress = list.get( i ).getDeviceAddress();
                                        bluetoothName = list.get( i ).getDeviceName();
                                        if( mHandler != null ){ mHandler.sendEmptyMessage( 68 ); }
                                        break;
                                    }
                                }else {
                                    if( list.get( i ).getDeviceAddress().equalsIgnoreCase( macAddress ) ){
                                        scanSuccess = true;
                                        if( mHandler != null ){ mHandler.removeCallbacksAndMessages( null ); }
                                        isDeviceFind = true;
                                        bluetoothAddress = list.get( i ).getDeviceAddress();
                                        bluetoothName = list.get( i ).getDeviceName();
                                        if( mHandler != null ){ mHandler.sendEmptyMessage( 68 ); }
                                        break;
                                    }
                                }
                            }
                        }
                        if( !isDeviceFind ){
                            // Up to 100 misses keep the loop going, which is about 30 s of polling
                            // at 300 ms each, less any count already used by broadcast restarts.
                            if( count < 100 ){
                                count += 1;
                                if( isDestroy ){
                                }else {
                                    if( isResume ){
                                        // The next poll is only scheduled while the screen is
                                        // active, so stopping the screen ends the chain.
                                        if( mHandler != null ){ mHandler.sendEmptyMessageDelayed( 86 , 300 ); }
                                    }
                                }
                            }else {
                                if( mHandler != null ){ mHandler.sendEmptyMessage( 251 ); }
                            }
                        }
                    }
                }
            }else if( msg.what == 251 ){
                // The dialog is dismissed and the toast shown first; the return to MainActivity
                // follows 3 s later through message 250.
                showToast( getString( R.string.DeviceNotFound ) );
                if ( waitingDialog != null && waitingDialog.isShowing() ) {
                    waitingDialog.dismiss();
                }
                // Posted on this same handler object directly, so it is queued even though the
                // field checks above are bypassed.
                sendEmptyMessageDelayed( 250 , 3000 );
            }else if( msg.what == 250 ){
                // A late 250 after a match or after destruction does nothing, so a found device is
                // never abandoned.
                if( isDestroy ){
                    //已经退出
                }else {
                    if( scanSuccess ){
                        //扫描成功了
                    }else {
                        BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
                        startActivity( new Intent( QRCodeAddActivity.this , MainActivity.class ) );
                        finish();
                    }
                }
            }else if( msg.what == 68 ){
                // The scan is stopped before leaving so it does not keep running behind
                // BindHintActivity. The three extras carry the match to that screen.
                BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
                Intent intent = new Intent( QRCodeAddActivity.this , BindHintActivity.class );
                intent.putExtra("EABleAddress", bluetoothAddress);
                intent.putExtra("EABleSign", sign);
                intent.putExtra("EABleName", bluetoothName);
                startActivity( intent );
                finish();
            }else if( msg.what == 64 ){
                // Posted 3 s after a permission denial, so the toast is visible before the screen
                // closes.
                finish();
            }
        }
    };

}
