/*
 * Its snake_case public fields let a name-based JSON mapper fill them from keys with the same
 * names.
 */
package com.pelrorel.watch_app.been;

public class StravaActivityUploadResult {

    public long id;
    public String external_id;
    public String upload_id;
    public String resource_state;
}
