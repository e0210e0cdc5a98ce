package com.pelrorel.watch_app.been;

/**
 * Payload type of the AGPS update model's transfer LiveData; no field of it is read or written.
 */
public class OtaTransInfo {
}
