/*
 * Opens the system camera, gallery or crop screen for a result, turns each result into a local
 * file path, and passes that path with the stored callbackKey to the overridable onImageResult
 * through resultHandler. openCamera stores its target file in cameraFile and cropImage stores its
 * output location in cropUri, and onActivityResult reads these back when the matching request code
 * returns. When cropEnabled is set, camera and gallery results go through cropImage first, and
 * only the crop result is delivered. setCallbackKey and setCropEnabled each call the initActivity
 * hook after changing state. saveThumbnail is a standalone static helper that writes a bitmap to
 * disk.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import app.download.FileUtil;
import app.download.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

/**
 * Base Acitivity,抽象代码块 Activity, 调用图片选择器
 */
public abstract class BaseImagePickerActivity extends BaseActivity {

    /**
     * The three request codes tell onActivityResult which launched screen returned, so they must
     * stay distinct from each other and from any codes a subclass uses.
     */
    private final int requestCamera = 3022;//照相

    private final int requestPick = 3021;//选择相册

    private final int requestCrop = 3023;//裁剪图片

    /**
     * Handed unchanged to onImageResult so a subclass with several pickers can tell which one
     * asked; it stays empty until setCallbackKey is called.
     */
    private String callbackKey = "";//回调Key

    /**
     * When true, camera and gallery results are sent through cropImage and the path is delivered
     * only after the crop returns.
     */
    private boolean cropEnabled = false;//是否裁剪
    /**
     * Set by cropImage and read when the crop result arrives; it stays null until a crop is
     * started, and the crop branch then delivers nothing.
     */
    private Uri cropUri;

    private ImageView avatarView;

    /**
     * Target file of the latest openCamera call; the camera writes into it through EXTRA_OUTPUT,
     * so the result intent carries no image.
     */
    private File cameraFile;
    private Bitmap thumbnail;

    /**
     * 裁剪图片
     */
    public void cropImage(Uri uri) {
        // The file name comes from the current time in milliseconds, so each crop writes a new
        // file in the image directory.
        cropUri = Uri.parse("file:///" + FileUtil.getDir("image").getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent imageCropIntent = new Intent("com.android.camera.action.CROP");
        // The cropper needs read access to the source, which may be a FileProvider content URI,
        // and write access for its output.
        imageCropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        imageCropIntent.setDataAndType(uri, "image/*"); // uri是已经选择的图片Uri
        imageCropIntent.putExtra("crop", "true");
        imageCropIntent.putExtra("aspectX", 1); // 裁剪框比例
        imageCropIntent.putExtra("aspectY", 1);
        imageCropIntent.putExtra("outputX", 600); // 输出图片大小
        imageCropIntent.putExtra("outputY", 600);
        // With return-data false the cropper writes the image to cropUri instead of returning a
        // bitmap in the intent, and the crop branch below reads the file from that location.
        imageCropIntent.putExtra("return-data", false);
        imageCropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        imageCropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        imageCropIntent.putExtra("noFaceDetection", true);
        startActivityForResult(imageCropIntent, requestCrop);
    }

    /**
     * 设置回调Key
     */
    public void setCallbackKey(String callbackKey) {
        this.callbackKey = callbackKey;
        // initActivity runs after every setter so a subclass can rebuild its UI from the new
        // state.
        initActivity();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen delivers nothing; cameraFile and cropUri keep their values until the
        // next openCamera or cropImage call.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case requestCamera://拍照
                // The photo is used only when external storage is mounted; cameraFile is null if
                // openCamera failed before creating it.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (cameraFile != null) {
                        if (cropEnabled) {
                            Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                    ? FileProvider.getUriForFile(this, "com.lannovia.siyi_android.fileProvider", cameraFile)
                                    : Uri.fromFile(cameraFile);
                            cropImage(fileUri);
                        } else {
                            // Paths are always posted to resultHandler instead of calling
                            // onImageResult directly, so delivery happens on a later turn of the
                            // handler's looper.
                            Message msg = new Message();
                            msg.obj = cameraFile.getPath();
                            resultHandler.sendMessage(msg);
                        }
                    }
                }
                break;
            case requestPick://相册
                if (cropEnabled) {
                    cropImage(data.getData());
                } else {
                    Message msg = new Message();
                    // A path that already starts with /storage is used as is; a MediaStore content
                    // URI, such as one with path /external/images/media/42, is resolved through
                    // getPathFromUri.
                    String filePicPath = data.getData().getPath();
                    if (!filePicPath.startsWith("/storage")) {
                        filePicPath = getPathFromUri(data.getData());
                    }
                    msg.obj = filePicPath;
                    resultHandler.sendMessage(msg);
                }
                break;
            case requestCrop://裁剪
                if (cropUri != null) {
                    File fileCorp;
                    URI uri = null;
                    try {
                        // The crop URI is converted to a java.net.URI so that File(URI) can map it
                        // back to a filesystem path; if parsing fails, uri stays null.
                        uri = new URI(cropUri.toString());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    fileCorp = new File(uri);

                    String filePicPath = Objects.requireNonNull(fileCorp).getPath();
                    Message msg = new Message();
                    msg.obj = filePicPath;
                    resultHandler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The anonymous Handler is bound to the looper of the thread that creates the activity and
     * keeps a reference to the activity; the lint warning about this is suppressed.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is always a String path here; it can be null when getPathFromUri finds no
            // cursor.
            String imagePath = (String) msg.obj;
            onImageResult(imagePath, callbackKey);
        }
    };

    /**
     * 初始化,可被重写
     */
    protected void initActivity() {

    }

    /**
     * 图片选择回调,可被重写
     */
    protected void onImageResult(String imagePath, String callbackKey) {

    }

    /**
     * 启动系统相机
     */
    public void openCamera() {
        try {
            String filePicName = System.currentTimeMillis() + ".jpg";
            cameraFile = new File(FileUtil.getDir("image"), filePicName);

            // Any exception raised while building or starting the intent, including the case where
            // no app handles image capture, ends in the catch block, which shows a toast.
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, "com.lannovia.siyi_android.fileProvider", cameraFile)
                    : Uri.fromFile(cameraFile);
            // Only content URIs need an explicit read grant; on older versions the plain file URI
            // is used without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(captureIntent, requestCamera);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showHtmlToast("未找到系统相机程序");
        }
    }

    /**
     * 启动系统相册
     */
    public void openGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType keeps the same images URI and adds an image MIME type so that pickers can
        // filter on it.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, requestPick);
    }

    /**
     * 是否启用裁剪功能
     */
    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        initActivity();
    }


    /**
     * 方法对图片的路径进行截取
     */
    protected String getPathFromUri(Uri uri) {
        // Resolves the file path by reading the MediaStore DATA column of the first row and
        // returns null when the resolver gives no cursor; the cursor is closed in every case.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualImageCursor = getContentResolver().query(uri, proj, null, null, null);
        if (actualImageCursor == null) {
            return null;
        }
        try {
            int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualImageCursor.moveToFirst();
            return actualImageCursor.getString(actual_image_column_index);
        } finally {
            actualImageCursor.close();
        }
    }

    /**
     * 保存个人信息头像到文件内
     */
    public static void saveThumbnail(String folderPath, Bitmap thumbnail) {
        // Creates the folder if it is missing and then overwrites head_thumb.jpg at JPEG quality
        // 100; any write failure is ignored, and the stream is always closed when it was opened.
        File folderFile = new File(folderPath);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        File file = new File(folderPath, "head_thumb.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            // a failed save is silently ignored
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
