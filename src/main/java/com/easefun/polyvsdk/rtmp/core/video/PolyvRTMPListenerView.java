/*
 * Adds nine optional callback slots on top of the forwarding camera view and delivers events to
 * them through a UiDispatcher. Public setters store listeners in protected fields, and subclasses
 * report events through the protected callOn methods. Each of those returns early when its
 * listener is null and otherwise posts a Runnable that reads the field again when it runs.
 * clearListener empties all nine slots at once, so events posted before it but not yet run are
 * dropped, and each slot holds at most one listener, so setting a new one replaces the old.
 */
package com.easefun.polyvsdk.rtmp.core.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnCallbackSessionIdListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnCameraChangeListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnDisconnectionListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnErrorListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnLivingStartSuccessListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnOpenCameraSuccessListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnPreparedListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnPublishFailListener;
import com.easefun.polyvsdk.rtmp.core.video.listener.IPolyvRTMPOnTakePictureListener;
import com.easefun.polyvsdk.rtmp.sopcast.ui.UiDispatcher;

class PolyvRTMPListenerView extends CameraLivingViewProxy implements IPolyvRTMPViewListenerEvent {
    /**
     * Each field holds one listener or null. Subclasses may read them directly, and the callOn
     * methods read them both when posting and when the posted task runs.
     */
    protected IPolyvRTMPOnPreparedListener onPreparedListener = null;
    protected IPolyvRTMPOnErrorListener onErrorListener = null;
    protected IPolyvRTMPOnOpenCameraSuccessListener onOpenCameraSuccessListener = null;
    protected IPolyvRTMPOnCameraChangeListener onCameraChangeListener = null;
    protected IPolyvRTMPOnLivingStartSuccessListener onLivingStartSuccessListener = null;
    protected IPolyvRTMPOnDisconnectionListener onDisconnectionListener = null;
    protected IPolyvRTMPOnPublishFailListener onPublishFailListener = null;
    protected IPolyvRTMPOnTakePictureListener onTakePictureListener = null;
    protected IPolyvRTMPOnCallbackSessionIdListener onCallbackSessionIdListener = null;

    /**
     * Single dispatcher shared by every callOn method, so all callbacks are handed to the same
     * object.
     */
    private UiDispatcher handler;

    {
        // An instance initializer runs for each constructor after the super call, so the
        // dispatcher exists whichever of the three constructors is used.
        handler = new UiDispatcher();
    }

    public PolyvRTMPListenerView(Context context) {
        super(context);
    }

    public PolyvRTMPListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvRTMPListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnPreparedListener(IPolyvRTMPOnPreparedListener listener) {
        // Replacing a listener or passing null is allowed. A posted callback that has not yet run
        // uses whatever listener is stored when it runs, not the one seen at posting time.
        onPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(IPolyvRTMPOnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnOpenCameraSuccessListener(IPolyvRTMPOnOpenCameraSuccessListener listener) {
        onOpenCameraSuccessListener = listener;
    }

    @Override
    public void setOnCameraChangeListener(IPolyvRTMPOnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    @Override
    public void setOnLivingStartSuccessListener(IPolyvRTMPOnLivingStartSuccessListener listener) {
        onLivingStartSuccessListener = listener;
    }

    @Override
    public void setOnDisconnectionListener(IPolyvRTMPOnDisconnectionListener listener) {
        onDisconnectionListener = listener;
    }

    @Override
    public void setOnPublishFailListener(IPolyvRTMPOnPublishFailListener listener) {
        onPublishFailListener = listener;
    }

    @Override
    public void setOnTakePictureListener(IPolyvRTMPOnTakePictureListener listener) {
        onTakePictureListener = listener;
    }

    @Override
    public void setOnCallbackSessionIdListener(IPolyvRTMPOnCallbackSessionIdListener listener) {
        onCallbackSessionIdListener = listener;
    }

    protected void callOnPreparedListener() {
        // The early return skips posting when nobody listens, so no Runnable is created for an
        // empty slot.
        if (onPreparedListener == null) {
            return;
        }
        // The event is handed to the UiDispatcher instead of calling the listener directly here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This is checked again because clearListener or a setter may have emptied the
                // field between post and run. Without the check, run would throw
                // NullPointerException.
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    /**
     * reason is final so the anonymous Runnable can capture it, and the value passed at call time
     * is the one delivered.
     */
    protected void callOnErrorListener(final PolyvRTMPErrorReason reason) {
        if (onErrorListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(reason);
                }
            }
        });
    }

    protected void callOnOpenCameraSuccessListener() {
        if (onOpenCameraSuccessListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onOpenCameraSuccessListener != null) {
                    onOpenCameraSuccessListener.onSuccess();
                }
            }
        });
    }

    protected void callOnCameraChangeListener() {
        if (onCameraChangeListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onChange();
                }
            }
        });
    }

    protected void callOnLivingStartSuccessListener() {
        if (onLivingStartSuccessListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onLivingStartSuccessListener != null) {
                    onLivingStartSuccessListener.onSuccess();
                }
            }
        });
    }

    protected void callOnDisconnectionListener() {
        if (onDisconnectionListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onDisconnectionListener != null) {
                    onDisconnectionListener.onDisconnection();
                }
            }
        });
    }

    protected void callOnPublishFailListener() {
        if (onPublishFailListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onPublishFailListener != null) {
                    onPublishFailListener.onPublishFail();
                }
            }
        });
    }

    /**
     * The captured Bitmap reference goes to the listener as is, and this method does not copy it.
     */
    protected void callOnTakePictureListener(final Bitmap bitmap) {
        if (onTakePictureListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onTakePictureListener != null) {
                    onTakePictureListener.onTakePicture(bitmap);
                }
            }
        });
    }

    /**
     * Success and failure share one listener slot. This method delivers the captured session id
     * through onSuccess, while callOnCallbackSessionIdListenerOnFailure calls onFailure on the
     * same listener.
     */
    protected void callOnCallbackSessionIdListenerOnSuccess(final String sessionId) {
        if (onCallbackSessionIdListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCallbackSessionIdListener != null) {
                    onCallbackSessionIdListener.onSuccess(sessionId);
                }
            }
        });
    }

    /**
     * Carries no argument and uses the same two-stage null check as the other callOn methods.
     */
    protected void callOnCallbackSessionIdListenerOnFailure() {
        if (onCallbackSessionIdListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCallbackSessionIdListener != null) {
                    onCallbackSessionIdListener.onFailure();
                }
            }
        });
    }

    /**
     * Resets all nine slots to null without cancelling tasks already posted, whose second null
     * check then makes them do nothing. A listener set again before such a task runs will still
     * receive that pending event.
     */
    protected void clearListener() {
        onPreparedListener = null;
        onErrorListener = null;
        onOpenCameraSuccessListener = null;
        onCameraChangeListener = null;
        onLivingStartSuccessListener = null;
        onDisconnectionListener = null;
        onPublishFailListener = null;
        onTakePictureListener = null;
        onCallbackSessionIdListener = null;
    }

}
