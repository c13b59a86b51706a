package com.weldeza.mbxq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.statistics.AppStorage;
import com.weldeza.mbxq.R;

/**
 * The quiz of the answer tab: one question with two options at a time, taken in turn from
 * R.array.answer_questions ("question|option 1|option 2|index of the right option"). A right
 * answer adds one to the stored count of right answers; once it reaches MAX_CORRECT the options
 * close. The question position is kept in AppStorage, so the quiz goes on where it stopped.
 */
public class AnswerQuestionView extends LinearLayout {
    public static final int MAX_CORRECT = 5;

    public interface OnAnswerStateListener {
        void onAnswerCorrect(int answerTime);

        void onAnswerWrong();
    }

    public final TextView questionText;
    public final Button[] options = new Button[2];
    private final String[] questions;
    private int rightOption;
    private OnAnswerStateListener listener;

    public AnswerQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        questions = getResources().getStringArray(R.array.answer_questions);
        questionText = new TextView(context);
        questionText.setTextColor(Color.parseColor("#333333"));
        questionText.setTextSize(18);
        questionText.setGravity(Gravity.CENTER);
        questionText.setPadding(0, 32, 0, 32);
        addView(questionText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < options.length; i++) {
            Button option = new Button(context);
            final int index = i;
            option.setOnClickListener(v -> answer(index));
            options[i] = option;
            addView(option, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        showQuestion();
    }

    public void setOnAnswerStateListener(OnAnswerStateListener listener) {
        this.listener = listener;
    }

    public void showQuestion() {
        String[] parts = questions[AppStorage.getAnswerQuestionIndex() % questions.length].split("\\|");
        questionText.setText(parts[0]);
        options[0].setText(parts[1]);
        options[1].setText(parts[2]);
        rightOption = Integer.parseInt(parts[3]);
        boolean open = AppStorage.getSumCorrectAnswerTime() < MAX_CORRECT;
        for (Button option : options) {
            option.setEnabled(open);
        }
    }

    /**
     * Takes the option at {@code index} as the answer to the current question and moves on.
     */
    public void answer(int index) {
        int correct = AppStorage.getSumCorrectAnswerTime();
        if (correct >= MAX_CORRECT) {
            return;
        }
        AppStorage.setAnswerQuestionIndex(AppStorage.getAnswerQuestionIndex() + 1);
        boolean right = index == rightOption;
        if (right) {
            correct++;
            AppStorage.setSumCorrectAnswerTime(correct);
        }
        showQuestion();
        if (listener != null) {
            if (right) {
                listener.onAnswerCorrect(correct);
            } else {
                listener.onAnswerWrong();
            }
        }
    }
}
