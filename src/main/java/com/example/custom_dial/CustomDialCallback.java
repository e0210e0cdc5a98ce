/*
 * Callback contract that hands a single dial path string to its implementer.
 */
package com.example.custom_dial;

public interface CustomDialCallback   {
    void dialPath(String path);
}
