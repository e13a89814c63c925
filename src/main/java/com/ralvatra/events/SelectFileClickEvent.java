/*
 * Carries one java.io.File reference, passed through the constructor unchanged.
 */
package com.ralvatra.events;

import java.io.File;

public class SelectFileClickEvent {

    public File selectedFile;

    public SelectFileClickEvent(File selectedFile) {
        this.selectedFile = selectedFile;
    }
}
