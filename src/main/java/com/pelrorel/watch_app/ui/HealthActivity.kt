/*
 * Shows a screen that asks the user to grant read and write access to Health Connect distance
 * records. initData obtains the client, registers a permission-request launcher whose callback
 * only logs whether both permissions came back, and wires the access, cancel and cancelAccess
 * buttons. If obtaining the client throws, only the cancel button is wired and the exception kind
 * is logged. cancelAccess reads the currently granted permissions on a background dispatcher and
 * logs them. The launcher is unregistered in onDestroy if it was set up.
 */
package com.pelrorel.watch_app.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.DistanceRecord
import androidx.lifecycle.lifecycleScope
import com.pelrorel.watch_app.R
import com.pelrorel.watch_app.api.DialogSubmitListener
import com.pelrorel.watch_app.databinding.ActivityHealthAccessBinding
import com.pelrorel.watch_app.utils.ButtonUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class HealthActivity :
    BaseActivity<ActivityHealthAccessBinding>() {
    private lateinit var healthClient: HealthConnectClient
    private lateinit var controller: PermissionController
    private lateinit var requestLauncher: ActivityResultLauncher<Set<String>>
    val request_permission = setOf(
        HealthPermission.getWritePermission(DistanceRecord::class),//写权限
        HealthPermission.getReadPermission(DistanceRecord::class)//读权限
    )

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_health_access
    }


    override fun initData(savedInstanceState: Bundle?) {
        Log.i(TAG, "权限：${Gson().toJson(request_permission)}")
        try {
            healthClient = HealthConnectClient.getOrCreate(this)
            controller = healthClient.permissionController
            // registerForActivityResult has to run before the activity reaches STARTED, so
            // initData must be called during creation.
            requestLauncher = registerForActivityResult(
                PermissionController.createRequestPermissionResultContract()
            ) { it ->
                if (it.containsAll(
                        request_permission
                    )
                ) {
                    Log.i(TAG, "权限已通过")

                } else {
                    Log.i(TAG, "权限未通过")
                }
            }
            dataBinding.access.visibility = View.VISIBLE
            dataBinding.access.setOnClickListener {
                // Ignores a rapid second tap so the permission dialog is not launched twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                requestLauncher.launch(request_permission)
            }
            dataBinding.cancel.setOnClickListener {
                if (ButtonUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                finish()
            }
            dataBinding.cancelAccess.setOnClickListener {
                deletePermission()
            }
        } catch (e: Exception) {
            // Both exception types leave the launcher unregistered and the access buttons without
            // listeners, so onDestroy must check initialization.
            dataBinding.cancel.setOnClickListener {
                if (ButtonUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                finish()
            }
            // Exceptions of any other type end here without a log entry.
            if (e is UnsupportedOperationException) {
                Log.i(TAG, "版本太低")
            } else if (e is IllegalStateException) {
                Log.i(TAG, "下载")
            }
        }
    }

    fun deletePermission() {
        // The read runs on Dispatchers.Default in a scope not tied to the activity, while the
        // awaiting coroutine belongs to lifecycleScope and is cancelled when the activity is
        // destroyed.
        lifecycleScope.async {
            val deferredResult =
                CoroutineScope(Dispatchers.Default).async {
                    // Returns every permission granted to this app, not only the two in
                    // request_permission.
                    controller.getGrantedPermissions()
                }
            val result = deferredResult.await()
            Log.i(TAG, "data:${Gson().toJson(result)}")
            deferredResult.cancel()

        }
    }

    override fun initViewObservable() {

    }

    class DialogListener : DialogSubmitListener {
        override fun submit() {


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is not registered when Health Connect setup failed in initData
        if (::requestLauncher.isInitialized) {
            requestLauncher.unregister()
        }
    }

}
