/*
 * Records microphone audio as raw 16-bit mono PCM at 8000 Hz into a cache file, then wraps that
 * PCM in a 44-byte WAV header to produce a playable file. Callers set the file name, call start,
 * then pause or stop; each start runs a background task that appends to the same PCM file until
 * isRecording turns false, so a pause followed by start resumes the same recording. A Handler
 * ticks once per second to advance mCurrentTime, refresh any attached widgets and raise the
 * overtime callback at the limit. The createAudioFileFor methods run the PCM-to-WAV conversion in
 * the background and then report to the encode listener on the main thread, with the callback
 * chosen by purpose.
 */
package com.galmetra.android.defaults.ugc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.utils.AppPathUtil;
import com.galmetra.android.defaults.map.util.CircleProgressBar;
import com.galmetra.android.mc.character.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 音频录制工具类.
 */
public class VoiceRecordUtil {

  /** TIMER_START：表示计时recording开始状态 */
  public static final int TIMER_START = 200;

  /** TIMER_UP：表示计时recording音频时间超过最大值 */
  public static final int TIMER_UP = 100;

  /** TIMER_PAUSE：表示计时recording暂停状态 */
  public static final int TIMER_PAUSE = 300;

  /**
   * Stop message; the handler treats it exactly like TIMER_PAUSE, cancelling the pending tick and
   * clearing isRecording.
   */
  public static final int TIMER_STOP = 400;

  /** 指定音频来源，麦克风 */
  private final int audioSource = MediaRecorder.AudioSource.MIC;

  /** 设置采样率 */
  private int sampleRateInHz = 8000;

  /** 设置声道数目，单声道 */
  private final int channelConfig = AudioFormat.CHANNEL_IN_MONO;

  /** 设置量化位数，PCM_16BIT */
  private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

  /** 录音缓冲区大小 */
  private int bufferSizeInBytes;

  /** 录制状态 */
  private boolean isRecording = false;

  /** 设置录制监听器 */
  private OnRecordListener mOnRecordListener;

  /** 设置编码监听器 */
  private OnEncodeListener mOnEncodeListener;

  /** 进度条 */
  private SeekBar mSeekBar;

  /** 圆形进度条 */
  private CircleProgressBar mCircleProgressBar;

  /** 进度条 */
  private ProgressBar mProgressBar;

  /** 当前时间 */
  private TextView mCurrentPeriod;

  /** 最大录制时间 */
  private int mMaxRecordTime = 180 * 1000;   //3分钟

  /** 设置当前录制时间 */
  public int mCurrentTime = 0;

  /** 上下文 */
  private Context mContext;

  /** 音频保存文件名称 */
  private String mCurrentAudioFileName;

  public String getCurrentAudioFileName() {
    return mCurrentAudioFileName;
  }

  /**
   * Must be set to a non-empty name before recording or encoding, because path building throws on
   * an empty name.
   */
  public void setCurrentAudioFileName(String mCurrentAudioFileName) {
    this.mCurrentAudioFileName = mCurrentAudioFileName;
  }

  /**
   * Released and set to null when a recording loop ends, so startToRecord rebuilds it on the next
   * start.
   */
  private AudioRecord audioRecord;

  /**
   * 录音设备调用方法
   */
  public VoiceRecordUtil(Context context) {
    // The Handler field is created during construction, so the instance must be built on a thread
    // with a Looper, normally the main thread, where all ticks and widget updates then run.
    initAudioRecord();
    mContext = context;
  }

  /**
   * 初始化AudioRecord设备.
   */
  private void initAudioRecord() {
    bufferSizeInBytes = AudioRecord
        .getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    audioRecord = new AudioRecord(audioSource, sampleRateInHz,
        channelConfig, audioFormat, bufferSizeInBytes);
  }

  /**
   * 获取当前录制时间
   */
  public int getCurrentTime() {
    return mCurrentTime;
  }

  /**
   * 设置当前录制时间
   */
  public void setCurrentTime(int currentTime) {
    mCurrentTime = currentTime;
  }

  public void setSeekBar(SeekBar seekBar) {
    this.mSeekBar = seekBar;
  }

  public void setProgressBar(ProgressBar progressBar) {
    this.mProgressBar = progressBar;
  }

  public void setProgressBar(CircleProgressBar progressBar) {
    this.mCircleProgressBar = progressBar;
  }

  public void setCurrentPeriod(TextView currentPeriod) {
    this.mCurrentPeriod = currentPeriod;
  }

  public void setMaxRecordTime(int maxRecordTime) {
    mMaxRecordTime = maxRecordTime;
  }

  /**
   * mCurrentTime is not reset here, so a start after pause continues the count; use reRecord to
   * begin from zero.
   */
  public void start() {
    AudioRecordTask task = new AudioRecordTask();
    task.execute();
  }

  /**
   * Clearing isRecording makes the background loop in startToRecord exit after its current read,
   * which then stops and releases the recorder.
   */
  public void pause() {
    isRecording = false;
    mTimerHandler.sendEmptyMessage(TIMER_PAUSE);
  }

  public void stop() {
    isRecording = false;
    mTimerHandler.sendEmptyMessage(TIMER_STOP);
  }

  /**
   * Stops first, then redraws every attached widget from mCurrentTime as a percentage of the
   * maximum, e.g. 45000 of 180000 ms gives 25.
   */
  public void setProgress(){
    stop();
    if (mSeekBar != null) {
      mSeekBar.setProgress(mCurrentTime * 100 / mMaxRecordTime);
    }
    if (mProgressBar != null) {
      mProgressBar.setProgress(mCurrentTime * 100 / mMaxRecordTime);
    }
    if (mCircleProgressBar != null) {
      mCircleProgressBar.setProgress(mCurrentTime * 100 / mMaxRecordTime);
    }
    if (mCurrentPeriod != null) {
      mCurrentPeriod.setText(formatTime(mCurrentTime));
    }
  }

  /**
   * Resets the time and widgets to zero and removes both the WAV and PCM files for the current
   * name, so the next start writes a fresh PCM file.
   */
  public void reRecord() {
    setCurrentTime(0);
    setProgress();
    //删除mCurrentAudioFileName的文件
    deleteFile(mCurrentAudioFileName);
  }

  private class AudioRecordTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
      startToRecord();
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
    }
  }

  /**
   * 开始recording
   */
  private void startToRecord() {
    // A previous recording loop nulls the recorder on exit, so it is rebuilt here before each new
    // session.
    if (audioRecord == null) {
      this.initAudioRecord();
    }
    String filePath = getWavFilePath(mCurrentAudioFileName, mContext);
    File file = new File(filePath);
    // Any existing WAV is now stale because the PCM is about to grow, so it is removed;
    // hasPlayableSource reports false until it is re-encoded.
    if (file.exists()) {
      file.delete();
    }
    RandomAccessFile randomAccessFile = null;
    try {
      randomAccessFile = new RandomAccessFile(new File(getPcmFilePath(mCurrentAudioFileName, mContext)), "rw");
      byte[] byteBuffer = new byte[bufferSizeInBytes/4];
      try {
        // If starting throws, the error is only printed and the loop below still runs.
        audioRecord.startRecording();
      }catch (IllegalStateException e){
        e.printStackTrace();
      }
      // The first tick is delayed one second, so the first counted second is added only after a
      // second of recording.
      mTimerHandler.sendEmptyMessageDelayed(TIMER_START, 1000);
      isRecording = true;
      while (isRecording) {
        audioRecord.read(byteBuffer, 0, byteBuffer.length);
        // Seeking to the end before each write appends, so data from earlier start calls on the
        // same name is kept and the new audio follows it.
        randomAccessFile.seek(randomAccessFile.length());
        randomAccessFile.write(byteBuffer, 0, byteBuffer.length);
      }
      // Stop and release run on this background thread once pause, stop or the overtime tick
      // clears isRecording.
      try {
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
      randomAccessFile.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * 制作播放用, wav文件
   */
  public void createAudioFileForPlay() {
    AudioEncoderTask encoderTask = new AudioEncoderTask("ENCODE_PLAY","");
    encoderTask.execute();
  }

  /**
   * 制作save用, wav文件
   */
  public void createAudioFileForSave(String fileName) {
    AudioEncoderTask encoderTask = new AudioEncoderTask("ENCODE_SAVE",fileName);
    encoderTask.execute();
  }

  /**
   * 制作upload用, wav文件
   */
  public void createAudioFileForUpload() {
    AudioEncoderTask encoderTask = new AudioEncoderTask("ENCODE_UPLOAD","");
    encoderTask.execute();
  }

  /**
   * 制作navigate用, wav文件
   */
  public void createAudioFileForNavigate() {
    AudioEncoderTask encoderTask = new AudioEncoderTask("ENCODE_NAVIGATE","");
    encoderTask.execute();
  }

  /**
   * encodeType picks which listener callback fires after conversion; an empty fileName falls back
   * to the current recording name.
   */
  private class AudioEncoderTask extends AsyncTask<Void, Void, Long> {

    private String encodeType;

    private String fileName;

    public AudioEncoderTask(String encodeType, String fileName) {
      this.encodeType = encodeType;
       if(StringUtils.isNotEmpty(fileName)){
         this.fileName = fileName;
       }else{
         this.fileName = mCurrentAudioFileName;
       }
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Long doInBackground(Void... params) {
      // Runs the conversion off the main thread; the result is always null and is not used.
      convertWaveFile(fileName);
      return null;
    }

    @Override
    protected void onPostExecute(Long result) {
      super.onPostExecute(result);

      // Runs on the main thread; play receives the full WAV path, save receives only the name that
      // was converted, and upload and navigate receive nothing.
      if ("ENCODE_PLAY".equals(encodeType)) {
        if (mOnEncodeListener != null) {
          mOnEncodeListener.onPlayPrepared(getWavFilePath(fileName, mContext));
        }
      } else if ("ENCODE_SAVE".equals(encodeType)) {
        if (mOnEncodeListener != null) {
          mOnEncodeListener.onSavePrepared(fileName);
        }
      } else if ("ENCODE_UPLOAD".equals(encodeType)) {
        if (mOnEncodeListener != null) {
          mOnEncodeListener.onUploadPrepared();
        }
      } else if ("ENCODE_NAVIGATE".equals(encodeType)) {
        if (mOnEncodeListener != null) {
          mOnEncodeListener.onNavigatePrepared();
        }
      }
    }

  }

  /**
   * 将录制的pcm文件转化为wave文件.
   */
  public void convertWaveFile(String fileName) {
    // 採样頻率
    int samplingRate = sampleRateInHz;
    // 声道数目，单声道
    int channelNumber = 1;
    // 量化位数
    int quantizeDigit = 16;
    // Bytes per second of audio: 8000 * 16 * 1 / 8 = 16000.
    long byteRate = samplingRate * quantizeDigit * channelNumber / 8;
    // buffer size
    byte[] databuf = new byte[bufferSizeInBytes];
    FileInputStream in;
    FileOutputStream out;
    long totalAudioLen;
    long totalDataLen;
    long longSampleRate = samplingRate;
    try {
      String inFilename = getPcmFilePath(fileName, mContext);
      in = new FileInputStream(inFilename);
      String outFilename = getWavFilePath(fileName, mContext);
      out = new FileOutputStream(outFilename);
      totalAudioLen = in.getChannel().size();
      // RIFF chunk size counts everything after its own 8 bytes, i.e. the 44-byte header minus 8
      // plus the audio; a 5 s recording is 80000 PCM bytes, giving 80036.
      totalDataLen = totalAudioLen + 36;
      WriteWaveFileHeader(out, totalAudioLen, totalDataLen, longSampleRate,
          channelNumber, byteRate);
      int readCount = 0;
      // The PCM bytes are copied unchanged after the header, since WAV PCM data is the same
      // little-endian 16-bit samples AudioRecord produced.
      while ((readCount = in.read(databuf)) != -1) {
        out.write(databuf, 0, readCount);
      }
      in.close();
      out.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * 此方法添加录制的wave文件头部信息.
   */
  private void WriteWaveFileHeader(FileOutputStream out, long totalAudioLen,
                                   long totalDataLen, long longSampleRate, int channels, long byteRate) throws IOException {
    // Every multi-byte field is written little-endian, low byte first, as the RIFF format
    // requires.
    byte[] waveHeader = new byte[44];
    waveHeader[0] = 'R'; // RIFF
    waveHeader[1] = 'I';
    waveHeader[2] = 'F';
    waveHeader[3] = 'F';
    waveHeader[4] = (byte) (totalDataLen & 0xff);// 数据大小
    waveHeader[5] = (byte) ((totalDataLen >> 8) & 0xff);
    waveHeader[6] = (byte) ((totalDataLen >> 16) & 0xff);
    waveHeader[7] = (byte) ((totalDataLen >> 24) & 0xff);
    waveHeader[8] = 'W';// WAVE
    waveHeader[9] = 'A';
    waveHeader[10] = 'V';
    waveHeader[11] = 'E';
    // FMT Chunk
    waveHeader[12] = 'f'; // 'fmt '
    waveHeader[13] = 'm';
    waveHeader[14] = 't';
    waveHeader[15] = ' ';// 过渡字节
    // 数据大小
    waveHeader[16] = 16;
    waveHeader[17] = 0;
    waveHeader[18] = 0;
    waveHeader[19] = 0;
    // 编码方式 1为PCM编码格式
    waveHeader[20] = 1;
    waveHeader[21] = 0;
    // 通道数
    waveHeader[22] = (byte) channels;
    waveHeader[23] = 0;
    // 採样率，每个通道的播放速度
    waveHeader[24] = (byte) (longSampleRate & 0xff);
    waveHeader[25] = (byte) ((longSampleRate >> 8) & 0xff);
    waveHeader[26] = (byte) ((longSampleRate >> 16) & 0xff);
    waveHeader[27] = (byte) ((longSampleRate >> 24) & 0xff);
    // 音频数据传送速率,採样率*通道数*採样深度/8
    waveHeader[28] = (byte) (byteRate & 0xff);
    waveHeader[29] = (byte) ((byteRate >> 8) & 0xff);
    waveHeader[30] = (byte) ((byteRate >> 16) & 0xff);
    waveHeader[31] = (byte) ((byteRate >> 24) & 0xff);
    // 确定系統一次要处理多少个这样字节的数据，确定缓冲区，通道数*採样位数
    waveHeader[32] = (byte) (1 * 16 / 8);
    waveHeader[33] = 0;
    // 每个样本的数据位数
    waveHeader[34] = 16;
    waveHeader[35] = 0;
    // Data chunk
    waveHeader[36] = 'd';// data
    waveHeader[37] = 'a';
    waveHeader[38] = 't';
    waveHeader[39] = 'a';
    // Data chunk size equals the PCM file length measured before copying.
    waveHeader[40] = (byte) (totalAudioLen & 0xff);
    waveHeader[41] = (byte) ((totalAudioLen >> 8) & 0xff);
    waveHeader[42] = (byte) ((totalAudioLen >> 16) & 0xff);
    waveHeader[43] = (byte) ((totalAudioLen >> 24) & 0xff);
    out.write(waveHeader, 0, 44);
  }

  /**
   * 删除所有文件
   */
  public void deleteAllFiles() {
    // Runs on a new thread so deleting the whole record cache tree does not block the caller.
    new Thread(new Runnable() {
      @Override
      public void run() {
        File voiceRecordDir = AppPathUtil.getRecordCacheDir(MainApplication.getInstance());
        clearRecordCache(voiceRecordDir);
      }
    }).start();
  }

  //清除录音缓存
  private void clearRecordCache(File cacheFile) {
    // Recurses depth-first, deleting each file and then each emptied directory, including the top
    // directory itself; a null argument does nothing.
    if (null == cacheFile) {
      return;
    } else if (cacheFile.isFile()) {
      cacheFile.delete();
      return;
    } else if (cacheFile.isDirectory()) {
      File[] fileArray = cacheFile.listFiles();
      if (null == fileArray || fileArray.length == 0) {
        //这里如果直接return也是可以使用的，但是文件夹就无法删除了
        cacheFile.delete();
      } else {
        for (File file : fileArray) {
          clearRecordCache(file);
        }
        cacheFile.delete();
      }
    }
  }

  /**
   * 删除文件
   */
  private void deleteFile(String fileName) {
    // Both the WAV and PCM files are removed if present; missing files are skipped without error.
    String wavFile = getWavFilePath(fileName, mContext);
    File f1 = new File(wavFile);
    if (f1.exists()) {
      f1.delete();
    }

    String pcmFile = getPcmFilePath(fileName, mContext);
    File f2 = new File(pcmFile);
    if (f2.exists()) {
      f2.delete();
    }
  }

  public String getWavFilePath(String fileName, Context context) {
    if (StringUtils.isEmpty(fileName)) {
      throw new NullPointerException("fileName isEmpty");
    }
    // Appends the extension only when missing, so "note" and "note.wav" both map to note.wav in
    // the WAV cache directory.
    String fileFullName = !fileName.endsWith(".wav") ? fileName + ".wav" : fileName;
    return AppPathUtil.getRecordWavCacheDir(context) + "/" + fileFullName;
  }

  public String getPcmFilePath(String fileName, Context context) {
    if (StringUtils.isEmpty(fileName)) {
      throw new NullPointerException("fileName isEmpty");
    }
    // Same rule with ".pcm" in the PCM cache directory, so a name that ends in ".wav" becomes
    // "name.wav.pcm" here.
    String fileFullName = !fileName.endsWith(".pcm") ? fileName + ".pcm" : fileName;
    return AppPathUtil.getRecordPcmCacheDir(context) + "/" + fileFullName;
  }

  @SuppressLint("HandlerLeak")
  private Handler mTimerHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == TIMER_STOP) {
        // Removing the queued tick is what stops the timer; without it the count would keep
        // running after recording ends.
        if (hasMessages(TIMER_START)) {
          removeMessages(TIMER_START);
        }
        isRecording = false;
      }else if (msg.what == TIMER_PAUSE) {
        if (hasMessages(TIMER_START)) {
          removeMessages(TIMER_START);
        }
        isRecording = false;
      } else if (msg.what == TIMER_UP) {
        if (hasMessages(TIMER_START)) {
          removeMessages(TIMER_START);
        }
        isRecording = false;
        if (mOnRecordListener != null) {
          mOnRecordListener.onOverTime();
        }
      } else if (msg.what == TIMER_START) {
        // Each tick adds one second and reschedules itself; with a 180000 ms limit the tick that
        // reaches 180000 shows 100%, and the next one sends TIMER_UP, about one second later.
        if (mCurrentTime < mMaxRecordTime) { //默认设置最大三分钟
          mCurrentTime = mCurrentTime + 1000;
          if (mSeekBar != null) {
            mSeekBar.setProgress(mCurrentTime * 100 / mMaxRecordTime);
          }
          if (mProgressBar != null) {
            mProgressBar.setProgress(mCurrentTime * 100 / mMaxRecordTime);
          }
          if (mCircleProgressBar != null) {
            mCircleProgressBar.setProgress(mCurrentTime * 100 / mMaxRecordTime);
          }
          if (mCurrentPeriod != null) {
            mCurrentPeriod.setText(formatTime(mCurrentTime));
          }
          sendEmptyMessageDelayed(TIMER_START, 1000);
        } else {
          // TIMER_UP stops recording and calls onOverTime, which runs on this handler thread.
          sendEmptyMessage(TIMER_UP);
        }
      }

      super.handleMessage(msg);
    }

  };

  /**
   * stop already queues TIMER_STOP, so a second one is queued; both are still delivered after the
   * field is cleared. This must be the last call on the instance, because later calls that reach
   * mTimerHandler would hit null.
   */
  public void release(){
    stop();
    mTimerHandler.sendEmptyMessage(TIMER_STOP);
    mTimerHandler = null;
  }

  /**
   * 判断是否有录音文件
   */
  public boolean hasPlayableSource(String fileName){
    String wavFile = getWavFilePath(fileName, mContext);
    File file = new File(wavFile);
    return file.exists();
  }

  /**
   * 将毫秒格式化为 时:分:秒 或 分:秒
   */
  public String formatTime(int msec) {
    // E.g. 3725000 ms gives 1 hour, 2 minutes, 5 seconds, "01:02:05"; 65000 ms has no hour part
    // and gives "01:05".
    int second = (msec /1000) %60;
    int minute = (msec /1000/60) %60;
    int hour = (msec /1000/60/60);

    if (hour > 0) {
      return String.format("%02d:%02d:%02d", hour, minute, second);
    } else {
      return String.format("%02d:%02d", minute, second);
    }
  }

  // ~~~~~~~~录制监听器.~~~~~~~~
  public interface OnRecordListener {
    /** 超时监听器  */
    void onOverTime();
  }

  /**
   * onOverTime fires once the elapsed time reaches the maximum set by setMaxRecordTime.
   */
  public void setOnRecordListener(OnRecordListener onRecordListener) {
    mOnRecordListener = onRecordListener;
  }

  // ~~~~~~~~编码监听器.~~~~~~~~
  public interface OnEncodeListener {
    /** 录制编码完成，可以播放，参数为wav文件路径  */
    void onPlayPrepared(String filePath);

    /** 录制编码完成，上传准备完成 */
    void onUploadPrepared();

    /** 录制编码完成，保存准备完成 */
    void onSavePrepared(String fileName);

    /** 录制编码完成，导航准备完成 */
    void onNavigatePrepared();
  }

  /**
   * The listener is read when an encode task finishes, so one set after the task starts still
   * receives the callback.
   */
  public void setOnEncodeListener(OnEncodeListener onEncodeListener) {
    mOnEncodeListener = onEncodeListener;
  }

}
