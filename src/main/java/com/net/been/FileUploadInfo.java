package com.net.been;

/**
 * Reply to a file upload.
 */
public class FileUploadInfo {

    private String status;
    private String message;
    private FileInfo data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public FileInfo getData() {
        return data;
    }

    public void setData(FileInfo data) {
        this.data = data;
    }

    /**
     * file is the address under which the uploaded file can be loaded.
     */
    public static class FileInfo {

        private String file;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
