// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): audio capture settings.
package com.easefun.polyvsdk.rtmp.sopcast.configuration;

public class AudioConfiguration {
    public final int sampleRate, bitrate, channelCount;

    private AudioConfiguration(Builder b) {
        sampleRate = b.sampleRate;
        bitrate = b.bitrate;
        channelCount = b.channelCount;
    }

    public static class Builder {
        private int sampleRate = 44100, bitrate = 64, channelCount = 1;

        public Builder setSampleRate(int sampleRate) { this.sampleRate = sampleRate; return this; }

        public Builder setBitrateAndChannels(int bitrate, int channelCount) {
            this.bitrate = bitrate;
            this.channelCount = channelCount;
            return this;
        }

        public AudioConfiguration build() { return new AudioConfiguration(this); }
    }
}
