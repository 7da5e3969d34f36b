/*
 * Stand-in for okhttputils' PostFormBuilder (com.zhy:okhttputils, not served by any registry): only
 * the nested FileInput the app uses to hand one upload file to HttpUtil.
 */
package com.zhy.http.okhttp.builder;

import java.io.File;

public class PostFormBuilder {

    /**
     * One file of a multipart form: the form field name, the file name sent with it and the file.
     */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
