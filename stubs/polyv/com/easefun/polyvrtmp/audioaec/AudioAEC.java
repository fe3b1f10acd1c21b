// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the native audio denoiser; here the audio passes through unchanged.
package com.easefun.polyvrtmp.audioaec;

public class AudioAEC {
    public int InitAudioDeNose(int frameSize, int sampleRate, int channels) { return 0; }

    public int AudioDeNose44KL(byte[] data) { return 0; }

    public void ExitAudioDeNose() { }
}
