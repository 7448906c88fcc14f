package com.britevo.wifi.my;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyMultipartBody {

    /**
     * A form with the one file under the part name given.
     */
    public static MultipartBody getMultipartBody(String name, File file) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
    }
}
