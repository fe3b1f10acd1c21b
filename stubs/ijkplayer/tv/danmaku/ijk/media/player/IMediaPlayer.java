// Stand-in for tv.danmaku.ijk.media:ijkplayer-java (not served by a registry): the player interface as used.
package tv.danmaku.ijk.media.player;

/**
 * This stub declares only getDuration; ijkplayer's IMediaPlayer declares many more methods.
 */
public interface IMediaPlayer {
    long getDuration();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
