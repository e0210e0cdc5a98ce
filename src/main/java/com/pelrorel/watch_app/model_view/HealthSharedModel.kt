/*
 * Asks Health Connect, inside viewModelScope, which permissions are granted and posts to checkLive
 * whether they include all the requested ones.
 */
package com.pelrorel.watch_app.model_view

import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HealthSharedModel : ViewModel() {
    val providerPackageName = "com.google.android.apps.healthdata"

    val checkLive = MutableLiveData<Boolean>()

    fun checkPermission(permissions: Set<String>, healthClient: HealthConnectClient) {
        viewModelScope.launch {
            val granted = healthClient.permissionController.getGrantedPermissions()
            // An empty permissions set yields true; viewModelScope runs on the main thread, so
            // setting value directly is allowed.
            checkLive.value = granted.containsAll(permissions)
        }
    }
}
