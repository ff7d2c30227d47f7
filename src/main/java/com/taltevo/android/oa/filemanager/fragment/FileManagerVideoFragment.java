/*
 * Plays the video named by the "path" argument in a VideoView and keeps its place across pauses.
 * onCreateView sets up the view and a prepared listener; onPause saves the position, and each
 * later preparation seeks back to it. Only the first preparation starts playback, while later ones
 * leave the video paused at the saved position, and onDestroyView stops playback.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

public class FileManagerVideoFragment extends BaseFragment {

    private View mView;
    private VideoView mVvFileManagerVideo;
    private String mVideoPath;
    private int mCurrentPosition;

    private boolean isFirstPlay = true;//视频是否第一次播放

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_filemanager_video, null);
        mVideoPath =getArguments().getString("path");
        Uri uri = Uri.parse(mVideoPath);//链接转换为uri
        mVvFileManagerVideo = (VideoView) mView.findViewById(R.id.vv_filemanager_video);
        mVvFileManagerVideo.setZOrderOnTop(true);//将VideoView这个控件放在Activity的顶层，这样的话就可以不会被压在最底层
        mVvFileManagerVideo.setVideoURI(uri);//设置视频路径
        mVvFileManagerVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            //当视频准备完毕的时候，回调这个方法
            @Override
            public void onPrepared(MediaPlayer mp) {
                // mCurrentPosition is 0 on the first preparation, so playback starts at the
                // beginning; after a pause at, say, 42000 ms, the next preparation seeks to 42000
                // and pauses there.
                mVvFileManagerVideo.seekTo(mCurrentPosition);
                //用于控制视频是否是第一次播放，如果是的话，那么就开始播放视频，如果不是，那就不用再播放
                if (isFirstPlay) {
                    mVvFileManagerVideo.start();
                    //开始播放后，延迟将背景设为黑色
                    mVvFileManagerVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mView.setBackgroundColor(Color.BLACK);
                        }
                    }, 100);
                    isFirstPlay = false;
                }else {
                    mVvFileManagerVideo.pause();//第一次之后，再进来就暂停视频
                }

            }
        });

        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        //获取当前播放的位置
        if (mVvFileManagerVideo.isPlaying()) {
            mVvFileManagerVideo.pause();
            mCurrentPosition = mVvFileManagerVideo.getCurrentPosition();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //停止播放
        mVvFileManagerVideo.stopPlayback();
    }

    /**
     * Stores the path under "path", the key onCreateView reads.
     */
    public static FileManagerVideoFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        FileManagerVideoFragment fragment = new FileManagerVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
