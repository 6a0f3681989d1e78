// Stand-in for BGAPhotoPicker 2.x (cn.bingoogolapple.photopicker, not served with this API): only the members the app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Shows the photo at currentPosition; "确定" returns RESULT_OK with the selected photos (read by
 * {@link BGAPhotoPickerActivity#getSelectedPhotos}) and isFromTakePhoto (read by {@link #getIsFromTakePhoto}).
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    public static boolean getIsFromTakePhoto(Intent intent) {
        return intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        ArrayList<String> previewPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        int currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        if (previewPhotos != null && currentPosition < previewPhotos.size()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(previewPhotos.get(currentPosition)));
        }
        layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the library's preview, which pages through all the preview photos and
                // lets the user change the selection, this stub shows only the photo at
                // currentPosition and returns the selected photos exactly as they came in.
                setResult(RESULT_OK, new Intent()
                        .putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS,
                                BGAPhotoPickerActivity.getSelectedPhotos(intent))
                        .putExtra(EXTRA_IS_FROM_TAKE_PHOTO, getIsFromTakePhoto(intent)));
                finish();
            }
        });
        layout.addView(button);
        setContentView(layout);
    }

    /**
     * Builds the Intent that opens the preview.
     */
    public static class IntentBuilder {

        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        /**
         * There is no picking in this preview, so the count is not used.
         */
        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
