package com.prirerex.kyddriver.jingang.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Locale;

/**
 * 语音通话. Extras: "username" (the other side, shown), "incoming" (true: a call to answer or
 * refuse; false: this screen calls username).
 */
public class CallAudioActivity extends AppCompatActivity {
    private static boolean callRunning;
    @BindView(R.id.rl_bg_call)
    RelativeLayout mRlBgCall;
    @BindView(R.id.ivBackground)
    ImageView mIvBackground;
    @BindView(R.id.btn_call_narrow)
    Button mBtnCallNarrow;
    @BindView(R.id.iv_head_icon)
    QMUIRadiusImageView mIvHeadIcon;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_call_duration)
    TextView mTvCallDuration;
    @BindView(R.id.btn_refuse_and_hangup_and_cancel)
    Button mBtnRefuseAndHangupAndCancel;
    @BindView(R.id.tv_refuse_and_hangup_and_cancel)
    TextView mTvRefuseAndHangupAndCancel;
    @BindView(R.id.ll_refuse_and_hangup_and_cancel)
    LinearLayout mLlRefuseAndHangupAndCancel;
    @BindView(R.id.btn_answer_and_hf)
    Button mBtnAnswerAndHf;
    @BindView(R.id.tv_answer_and_hf)
    TextView mTvAnswerAndHf;
    @BindView(R.id.ll_answer_and_hf)
    LinearLayout mLlAnswerAndHf;
    @BindView(R.id.tv_connecttips)
    TextView mTvConnectTips;

    private Unbinder unbinder;
    private AudioManager audioManager;
    private boolean incoming;
    private boolean talking;
    private long startTime;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long s = (SystemClock.elapsedRealtime() - startTime) / 1000;
            mTvCallDuration.setText(String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60));
            handler.postDelayed(this, 1000);
        }
    };
    private final EMCallStateChangeListener callStateListener = new EMCallStateChangeListener() {
        @Override
        public void onCallStateChanged(CallState callState, CallError error) {
            if (callState == CallState.ACCEPTED) {
                startTalking();
            } else if (callState == CallState.DISCONNECTED) {
                callRunning = false;
                // the main screen's call bar goes with the call
                MainActivity main = App.getInstance().mainActivity;
                if (main != null) main.flMainBottom.setVisibility(View.GONE);
                finish();
            }
        }
    };

    /** True from the start of a call until it ends; MainActivity shows it while it runs. */
    public static boolean isCallRunning() {
        return callRunning;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_audio);
        unbinder = ButterKnife.bind(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        incoming = getIntent().getBooleanExtra("incoming", false);
        String username = getIntent().getStringExtra("username");
        mTvUserPhone.setText(username);
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
        callRunning = true;
        if (incoming) {
            mTvConnectTips.setText("邀请你语音通话");
            setButtons("拒绝", "接听");
        } else {
            mTvConnectTips.setText("正在呼叫...");
            setButtons("取消", null);
            EMClient.getInstance().callManager().makeVoiceCall(username);
        }
    }

    /** The two buttons' words; a null answer word hides that button. */
    private void setButtons(String refuse, String answer) {
        mBtnRefuseAndHangupAndCancel.setText(refuse);
        mLlAnswerAndHf.setVisibility(answer == null ? View.GONE : View.VISIBLE);
        mBtnAnswerAndHf.setText(answer);
    }

    private void startTalking() {
        talking = true;
        mTvConnectTips.setText("通话中");
        setButtons("挂断", "免提");
        startTime = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    @OnClick({R.id.btn_call_narrow, R.id.btn_refuse_and_hangup_and_cancel, R.id.btn_answer_and_hf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call_narrow:
                // The call goes on behind MainActivity, whose flAudio leads back here.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            case R.id.btn_refuse_and_hangup_and_cancel:
                if (incoming && !talking) {
                    EMClient.getInstance().callManager().rejectCall();
                } else {
                    EMClient.getInstance().callManager().endCall();
                }
                break;
            case R.id.btn_answer_and_hf:
                if (talking) {
                    audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
                } else {
                    EMClient.getInstance().callManager().answerCall();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        if (callRunning) {
            EMClient.getInstance().callManager().endCall();
            callRunning = false;
        }
        audioManager.setSpeakerphoneOn(false);
        unbinder.unbind();
        super.onDestroy();
    }
}
