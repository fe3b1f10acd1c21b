/*
 * Uploads local images, videos and audio files as multipart/form-data POSTs and turns each JSON
 * reply into a FileUploadResult. Each public method first asks UcService for an upload URL. Inside
 * flatMap it builds a FormFile for each local path, sending images through
 * ImageCompressUtil.compressImageByLuban first, and gives the file a random name. It then calls
 * upLoadGetFileResult, which runs httpUpload synchronously and parses the reply with Gson. The
 * HTTP work therefore happens on whatever thread emits the upload URL. A failed exchange surfaces
 * as a null result or a null list entry, not as an observable error.
 */
package com.galmetra.android.defaults.app.utils;

import com.google.gson.Gson;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.business.domain.FormFile;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.android.mc.file.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.functions.Func1;

/**
 * 上传文件
 * */
public class FileUploadUtil {
    /**
     * These wildcard MIME strings are sent as the Content-Type header of the file part.
     */
    public static final String IMAGE_TYPE = "image/*";
    public static final String AUDIO_TYPE = "audio/*";
    public static final String VIDEO_TYPE = "video/*";

    /**
     * Charset used for the multipart headers, for the request's Charset header and for decoding
     * the reply.
     */
    private final String UTF_8 = "UTF-8";

    /**
     * The static methods create a fresh instance for every single file they upload.
     */
    public FileUploadUtil() {

    }

    /**
     * Must match the boundary named in the Content-Type header that getHttpClient sets. Each part
     * starts with "--" plus this value, and the body ends with "--" plus this value plus "--".
     */
    private final String BOUNDARY = "---7d4a6d158c9"; //边界标识

    /**
     * 上传图片
     *
     * @param localImagePath 上传文件路径
     */
    public static Observable<FileUploadResult> uploadFileAndGetResult(final String localImagePath, boolean isSystemUpload) {
        // The image URL comes from getImgUploadUrl, and the upload runs only when that observable
        // emits.
        return ServiceManager.getService(UcService.class).getImgUploadUrl(isSystemUpload).flatMap(
                new Func1<ResponseModel<String>, Observable<FileUploadResult>>() {
                    @Override
                    public Observable<FileUploadResult> call(ResponseModel<String> result) {
                        String uploadImgUrl = "";
                        // A null reply or a code other than AppErrorCode.SUCCESS leaves the URL as
                        // "". That value fails in new URL("") with MalformedURLException inside
                        // httpUpload and yields a null result.
                        if (result != null && AppErrorCode.SUCCESS == result.getCode()) {
                            uploadImgUrl = result.getResult();
                        }
                        // fromFile collects the form field name, the generated file name, the MIME
                        // type and the data, which sendFilesData writes as one part.
                        FormFile fromFile = new FormFile();
                        FileInputStream file = null;
                        // The compressed copy is uploaded when compression returns a file;
                        // otherwise the original path is opened.
                        File compressFile = ImageCompressUtil.compressImageByLuban(localImagePath, MainApplication.getInstance());
                        if (compressFile != null) {
                            try {
                                file = new FileInputStream(compressFile);
                            } catch (FileNotFoundException e1) {
                                // A missing file leaves the stream null, and that null is what the
                                // FormFile receives.
                                e1.printStackTrace();
                            }
                        } else {
                            try {
                                file = new FileInputStream(localImagePath);
                            } catch (FileNotFoundException e1) {
                                e1.printStackTrace();
                            }
                        }
                        fromFile.setData(file);
                        File fileAvatar = new File(localImagePath);
                        // Builds the server-side name: the 36-character UUID minus its four dashes
                        // gives 32 hex characters, followed by a dot and the extension that
                        // FileUtil.getExtensionName takes from the original file name, not from
                        // the compressed copy.
                        fromFile.setFileName(UUID
                                .randomUUID()
                                .toString()
                                .replaceAll("-", "") + "." + FileUtil.getExtensionName(fileAvatar.getName()));
                        fromFile.setFormName("file");
                        fromFile.setContentType(FileUploadUtil.IMAGE_TYPE);
                        // Observable.just wraps a result that is computed synchronously here, so
                        // the whole HTTP exchange blocks this flatMap callback.
                        return Observable.just(new FileUploadUtil().upLoadGetFileResult(uploadImgUrl, fromFile));
                    }
                });
    }

    /**
     * Follows the same flow as uploadFileAndGetResult, except that the URL comes from loadFileUrl,
     * the file is sent without compression and the part is labelled VIDEO_TYPE.
     */
    public static Observable<FileUploadResult> uploadVideoFileAndGetResult(final String localImagePath, boolean isSystemUpload) {
        return ServiceManager.getService(UcService.class).loadFileUrl(isSystemUpload).flatMap(
                new Func1<ResponseModel<String>, Observable<FileUploadResult>>() {
                    @Override
                    public Observable<FileUploadResult> call(ResponseModel<String> result) {
                        String uploadImgUrl = "";
                        if (result != null && AppErrorCode.SUCCESS == result.getCode()) {
                            uploadImgUrl = result.getResult();
                        }
                        FormFile fromFile = new FormFile();
                        FileInputStream file = null;
                        try {
                            file = new FileInputStream(localImagePath);
                        } catch (FileNotFoundException e1) {
                            e1.printStackTrace();
                        }
                        fromFile.setData(file);
                        File fileAvatar = new File(localImagePath);
                        fromFile.setFileName(UUID
                                .randomUUID()
                                .toString()
                                .replaceAll("-", "") + "." + FileUtil.getExtensionName(fileAvatar.getName()));
                        fromFile.setFormName("file");
                        fromFile.setContentType(FileUploadUtil.VIDEO_TYPE);
                        return Observable.just(new FileUploadUtil().upLoadGetFileResult(uploadImgUrl, fromFile));
                    }
                });
    }

    /**
     * Requests one upload URL and reuses it for every path, uploading the files one after another
     * in list order.
     */
    public static Observable<List<FileUploadResult>> uploadFileListAndGetResults(final List<String> localImagePaths, boolean isSystemUpload) {
        return ServiceManager.getService(UcService.class).getImgUploadUrl(isSystemUpload)
                .flatMap(new Func1<ResponseModel<String>, Observable<List<FileUploadResult>>>() {
                    @Override
                    public Observable<List<FileUploadResult>> call(ResponseModel<String> result) {
                        String uploadImgUrl = "";
                        if (result != null && AppErrorCode.SUCCESS == result.getCode()) {
                            uploadImgUrl = result.getResult();
                        }

                        List<FileUploadResult> lists = new ArrayList<>();
                        for (int i = 0; i < localImagePaths.size(); i++) {
                            FormFile fromFile = new FormFile();
                            FileInputStream file = null;
                            final String localImagePath = localImagePaths.get(i);
                            File compressFile = ImageCompressUtil.compressImageByLuban(localImagePath, MainApplication.getInstance());
                            if (compressFile != null) {
                                try {
                                    file = new FileInputStream(compressFile);
                                } catch (FileNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                try {
                                    file = new FileInputStream(localImagePath);
                                } catch (FileNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            fromFile.setData(file);
                            File fileAvatar = new File(localImagePath);
                            fromFile.setFileName(UUID
                                    .randomUUID()
                                    .toString()
                                    .replaceAll("-", "") + "." + FileUtil.getExtensionName(fileAvatar.getName()));
                            fromFile.setFormName("file");
                            fromFile.setContentType(FileUploadUtil.IMAGE_TYPE);
                            // A failed upload adds null, so the output list keeps one entry per
                            // input path at the same index.
                            lists.add(new FileUploadUtil().upLoadGetFileResult(uploadImgUrl, fromFile));
                        }
                        return Observable.just(lists);
                    }
                });
    }

    /**
     * Works like uploadFileListAndGetResults, but always requests the non-system image URL and
     * takes its paths from a map keyed by an order number.
     */
    public static Observable<List<FileUploadResult>> uploadNormalFileListAndGetResultsWithOrder(final Map<Integer, String> localImagePaths) {
        return ServiceManager.getService(UcService.class).getImgUploadUrl(false)
                .flatMap(new Func1<ResponseModel<String>, Observable<List<FileUploadResult>>>() {
                    @Override
                    public Observable<List<FileUploadResult>> call(ResponseModel<String> result) {
                        String uploadImgUrl = "";
                        if (result != null && AppErrorCode.SUCCESS == result.getCode()) {
                            uploadImgUrl = result.getResult();
                        }

                        List<FileUploadResult> lists = new ArrayList<>();
                        // Iteration follows the map's own order, which is unspecified for a
                        // HashMap, so the key travels on the FormFile to let results be matched
                        // back to their inputs.
                        for (Map.Entry<Integer, String> entry : localImagePaths.entrySet()) {
                            FormFile fromFile = new FormFile();
                            FileInputStream file = null;
                            final String localImagePath = entry.getValue();
                            File compressFile = ImageCompressUtil.compressImageByLuban(localImagePath, MainApplication.getInstance());
                            if (compressFile != null) {
                                try {
                                    file = new FileInputStream(compressFile);
                                } catch (FileNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                try {
                                    file = new FileInputStream(localImagePath);
                                } catch (FileNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            fromFile.setData(file);
                            File fileAvatar = new File(localImagePath);
                            fromFile.setFileName(UUID
                                    .randomUUID()
                                    .toString()
                                    .replaceAll("-", "") + "." + FileUtil.getExtensionName(fileAvatar.getName()));
                            fromFile.setFormName("file");
                            fromFile.setContentType(FileUploadUtil.IMAGE_TYPE);
                            // upLoadGetFileResult copies this order onto the parsed
                            // FileUploadResult.
                            fromFile.setOrder(entry.getKey());
                            lists.add(new FileUploadUtil().upLoadGetFileResult(uploadImgUrl, fromFile));
                        }
                        return Observable.just(lists);
                    }
                });
    }

    /**
     * Audio counterpart of uploadNormalFileListAndGetResultsWithOrder: the URL comes from
     * getAudioUploadUrl(false), there is no compression, parts are labelled AUDIO_TYPE and the
     * order key is carried onto each result.
     */
    public static Observable<List<FileUploadResult>> upLoadNormalAudioFileResultListWithOrder(final Map<Integer, String> localAudioPaths) {
        return ServiceManager.getService(UcService.class).getAudioUploadUrl(false)
                .flatMap(new Func1<ResponseModel<String>, Observable<List<FileUploadResult>>>() {
                    @Override
                    public Observable<List<FileUploadResult>> call(ResponseModel<String> result) {
                        String uploadImgUrl = "";
                        if (result != null && AppErrorCode.SUCCESS == result.getCode()) {
                            uploadImgUrl = result.getResult();
                        }

                        List<FileUploadResult> fileResults = new ArrayList<>();
                        for (Map.Entry<Integer, String> entry : localAudioPaths.entrySet()) {
                            FormFile formFile = new FormFile();
                            String localAudioPath = entry.getValue();
                            try {
                                // For a missing file the exception is only printed, setData is
                                // skipped for this FormFile and the upload still proceeds.
                                formFile.setData(new FileInputStream(new File(localAudioPath)));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            File audio = new File(localAudioPath);
                            formFile.setFileName(UUID
                                    .randomUUID()
                                    .toString()
                                    .replaceAll("-", "") + "." + FileUtil.getExtensionName(audio.getName()));
                            formFile.setFormName("file");
                            formFile.setContentType(FileUploadUtil.AUDIO_TYPE);
                            formFile.setOrder(entry.getKey());
                            fileResults.add(new FileUploadUtil().upLoadGetFileResult(uploadImgUrl, formFile));
                        }
                        return Observable.just(fileResults);
                    }
                });
    }

    /**
     * Each close sits in its own try, so a null argument or a failing close does not stop the
     * remaining ones; nulls occur when the connection failed before a stream was opened.
     */
    private void releaseResource(HttpURLConnection conn, OutputStream out, InputStream input) {
        try {
            out.close();
        } catch (Exception e) {
        }
        try {
            input.close();
        } catch (Exception e) {
        }
        try {
            conn.disconnect();
        } catch (Exception e) {
        }
    }

    /**
     * 上传文件，并获取服务器路径
     *
     * @param uploadUrl 上传路径
     * @param file      文件数据对象
     * @return 上传结果
     */
    private FileUploadResult upLoadGetFileResult(String uploadUrl, FormFile file) {
        if (file == null) {
            return null;
        }
        // The parameter map is passed as null, so no text fields come before the file part.
        Map<String, String> map = null;
        byte[] data = httpUpload(uploadUrl, map, file);
        // A null from httpUpload covers a null URL, a non-200 status and any exception during the
        // exchange.
        if (data == null) {
            return null;
        }
        FileUploadResult result = null;
        try {
            // Any exception from decoding, Gson parsing or setOrder is swallowed, and the method
            // then returns null if parsing itself failed.
            String info = new String(data, UTF_8);
            result = new Gson().fromJson(info, FileUploadResult.class);
            result.setOrder(file.getOrder());
        } catch (Exception e1) {
        }
        return result;
    }

    /**
     * 上传文件到服务器
     *
     * @param actionUrl  上传路径
     * @param parameters 请求参数
     * @param file       上传文件
     * @return 服务器响应数据
     */
    private byte[] httpUpload(String actionUrl,
                              Map<String, String> parameters,
                              FormFile file) {

        // Only a null URL is rejected here; an empty string goes on to new URL and fails there.
        if (actionUrl == null) {
            return null;
        }
        HttpURLConnection conn = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // Headers are set inside getHttpClient before getOutputStream, because opening the
            // output stream connects, and request properties cannot be changed after that.
            conn = getHttpClient(actionUrl);

            //得到httpURLConnection的输出流
            outputStream = conn.getOutputStream();

            //发送参数数据
            sendUploadParameters(outputStream, parameters);

            //发送文件数据
            sendFilesData(outputStream, file);

            //请求结束标志
            String endTarget = "--" + BOUNDARY + "--" + "\r\n";
            // The closing delimiter follows the last part and marks the end of the multipart body.
            outputStream.write(endTarget.getBytes(UTF_8));
            outputStream.flush();

            //读取服务器响应
            if (conn.getResponseCode() == 200) {
                // This is reached only for status 200; any other status falls through to the final
                // return null.
                inputStream = conn.getInputStream();
                // The body is read completely into a byte array before the finally block closes
                // the stream and disconnects.
                return getResultData(inputStream);
            }

        } catch (Exception e1) {
            return null;
        } finally {
            // Runs on success, on failure and on early return alike, releasing the connection and
            // both HTTP streams.
            releaseResource(conn, outputStream, inputStream);
        }
        return null;
    }

    //连接服务器
    private HttpURLConnection getHttpClient(String actionUrl) throws Exception {
        HttpURLConnection conn;
        URL uri = new URL(actionUrl);
        // openConnection does not connect yet, so the settings below still take effect.
        conn = (HttpURLConnection) uri.openConnection();

        conn.setDoInput(true);//允许输入流
        // doOutput is needed to write a request body, and POST carries the multipart form.
        conn.setDoOutput(true);//允许输出流
        conn.setUseCaches(false);//不允许使用缓存
        conn.setRequestMethod("POST");//请求方式
        conn.setRequestProperty("Connection", "Keep-Alive");//维持长连接
        conn.setRequestProperty("Charset", UTF_8);//设置编码
        conn.setRequestProperty("Content-Type", "multipart/form-data; "
                + "boundary=" + BOUNDARY);//多部分表单上传
        return conn;
    }

    //发送参数
    private void sendUploadParameters(OutputStream outputStream, Map<String, String> parameters)
            throws Exception {
        // A null map writes nothing, and httpUpload, the only caller, passes null.
        if (parameters == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            sb.append("--");
            sb.append(BOUNDARY);
            sb.append("\r\n");
            // For key "a" and value "1" the part is "--" plus BOUNDARY and CRLF, then
            // Content-Disposition: form-data; name="a", a blank line, and finally 1 followed by
            // CRLF.
            sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + "\r\n" + "\r\n");
            sb.append(entry.getValue());
            sb.append("\r\n");
        }
        // All parameter parts go out in a single UTF-8 write after the loop.
        outputStream.write(sb.toString().getBytes(UTF_8));

    }

    //发送文件
    private void sendFilesData(OutputStream outputStream, FormFile file)
            throws Exception {
        // A null FormFile writes nothing, which leaves only the closing delimiter in the body.
        if (file != null) {
            StringBuilder split = new StringBuilder();
            split.append("--");
            split.append(BOUNDARY);
            split.append("\r\n");
            outputStream.write(split.toString().getBytes(UTF_8));
            StringBuilder sbFile = new StringBuilder();
            sbFile.append("Content-Disposition: form-data;");
            sbFile.append("name=\"" + file.getFormName() + "\";");
            sbFile.append("filename=\"" + file.getFileName() + "\"" + "\r\n");
            // The blank line after Content-Type separates the part headers from the file bytes.
            sbFile.append("Content-Type: " + file.getContentType() + "\r\n" + "\r\n");
            outputStream.write(sbFile.toString().getBytes(UTF_8));
            // The data may be a byte array, written in one go, or an InputStream, copied in
            // 512-byte chunks until read returns -1. Any other object is sent as the UTF-8 bytes
            // of its toString.
            if (file.getData() instanceof byte[]) {
                byte[] data = (byte[]) file.getData();
                outputStream.write(data, 0, data.length);
            } else if (file.getData() instanceof InputStream) {
                byte[] buffer = new byte[512];
                InputStream dataStream = (InputStream) file.getData();
                int len = 0;
                while ((len = dataStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            } else {
                byte[] dataBytes = file.getData().toString().getBytes(UTF_8);
                outputStream.write(dataBytes, 0, dataBytes.length);
            }
            // CRLF ends this part so that the next delimiter starts on its own line.
            outputStream.write("\r\n".getBytes());
        }
    }

    //获取响应信息
    private static byte[] getResultData(InputStream in) throws IOException {
        // Collects the whole reply in memory, 512 bytes per read, until the end of the stream.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        int len;
        while ((len = in.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        return outStream.toByteArray();
    }
}
