/*
 * Holds an upload's file name and Base64 image data, with FilePath fixed to a constant string.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

public class UploadImageBody {
    private String FileName;
    private String FileData;
    private String FilePath = "uploadChatImagePath";

    public UploadImageBody(String fileName, String base64_img){
        FileName = fileName;
        FileData = base64_img;
    }
}
