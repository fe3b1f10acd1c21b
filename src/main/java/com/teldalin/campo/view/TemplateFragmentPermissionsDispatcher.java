/*
 * Gates TemplateFragment.getPhotoCamera behind the camera permission. When the permission is
 * already held it calls straight through; otherwise it stores the call as a pending request and
 * asks the fragment to request the permission. onRequestPermissionsResult must then be called from
 * the fragment's own result callback so that the pending call runs only if every result is
 * granted.
 */
package com.teldalin.campo.view;

import com.teldalin.campo.jsobject.ImageInfo;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class TemplateFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_GETPHOTOCAMERA = new String[]{"android.permission.CAMERA"};
    private static final int REQUEST_GETPHOTOCAMERA = 0;
    /**
     * Static, so only one pending camera call exists at a time, shared across all fragment
     * instances.
     */
    private static GrantableRequest PENDING_GETPHOTOCAMERA;

    private TemplateFragmentPermissionsDispatcher() {
    }

    static void getPhotoCameraWithPermissionCheck(TemplateFragment target, ImageInfo imgInfo) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETPHOTOCAMERA)) {
            target.getPhotoCamera(imgInfo);
        } else {
            // A second request made before the result arrives replaces the first, and only the
            // latest imgInfo is delivered.
            PENDING_GETPHOTOCAMERA = new TemplateFragmentGetPhotoCameraPermissionRequest(target, imgInfo);
            target.requestPermissions(PERMISSION_GETPHOTOCAMERA, REQUEST_GETPHOTOCAMERA);
        }
    }

    static void onRequestPermissionsResult(TemplateFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPHOTOCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_GETPHOTOCAMERA != null) {
                        PENDING_GETPHOTOCAMERA.grant();
                    }
                }
                // Cleared whether or not the permission was granted, so a denied request is
                // dropped rather than retried.
                PENDING_GETPHOTOCAMERA = null;
                break;
            default:
                break;
        }
    }

    private static final class TemplateFragmentGetPhotoCameraPermissionRequest implements GrantableRequest {
        /**
         * A weak reference lets the stored request outlive a destroyed fragment without keeping it
         * in memory; grant and proceed then do nothing.
         */
        private final WeakReference<TemplateFragment> weakTarget;

        private final ImageInfo imgInfo;

        private TemplateFragmentGetPhotoCameraPermissionRequest(TemplateFragment target, ImageInfo imgInfo) {
            this.weakTarget = new WeakReference<TemplateFragment>(target);
            this.imgInfo = imgInfo;
        }

        @Override
        public void proceed() {
            TemplateFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_GETPHOTOCAMERA, REQUEST_GETPHOTOCAMERA);
        }

        @Override
        public void grant() {
            TemplateFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.getPhotoCamera(imgInfo);
        }

        @Override
        public void cancel() {
        }
    }
}
