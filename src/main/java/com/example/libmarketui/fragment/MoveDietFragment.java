/*
 * Shows today's water intake and a diet checklist, and lets the user log a drink with a cup size
 * they can change. initViews binds the views, then onLazyLoad asks the presenter to load diet data
 * and fills the intake labels from HealthStore. Each tap on the drink button adds the current cup
 * volume (mCups) to HealthStore and redraws the labels. The cup volume field updates mCups and
 * HealthStore only while it has focus. List data is applied through onListChanged, and toggling an
 * item's button passes that item back to the presenter.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.bean.DrinkBean;
import com.example.libmarketui.presenter.HealthyDietPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.makeramen.statistics.ToastUtil;
import com.makeramen.statistics.HealthStore;
import com.makeramen.statistics.ItemAdapter;
import com.makeramen.statistics.DiffListener;
import com.makeramen.statistics.DietItemAdapter;
import com.makeramen.statistics.DietItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 饮食记录的fragment
 */
public class MoveDietFragment extends BaseMvpFragment implements DiffListener {
    private EditText etCups;
    private HealthyDietPresenter presenter;
    private RecyclerView rvDiet;
    private DietItemAdapter adapter;
    private List<DietItem> items;
    private TextView vToday;
    private TextView tvCount;
    private Button btnDrink;
    /**
     * Cup volume in ml used for each logged drink; replaced from HealthStore in initViews and by
     * accepted input in volumeWatcher.
     */
    private int mCups = 0;

    public static MoveDietFragment newInstance() {
        Bundle bundle = new Bundle();
        MoveDietFragment fragment = new MoveDietFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Moving focus to the root view when the keyboard closes makes etCups lose
                        // focus, so its focus listener detaches volumeWatcher.
                        if(!isPopup) {
                            //隐藏键盘后  获取焦点
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new HealthyDietPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        presenter.loadDietData();
        // refreshDisplay covers only the intake labels; the adapter is filled only in
        // onListChanged.
        refreshDisplay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_bmo_layout;
    }

    @Override
    public void initViews(View contentView) {
        etCups = contentView.findViewById(R.id.et_classes);
        vToday = contentView.findViewById(R.id.tv_drink_value);
        tvCount = contentView.findViewById(R.id.tv_drink_count);
        rvDiet = contentView.findViewById(R.id.rv_diet_list);
        btnDrink = contentView.findViewById(R.id.btn_drink);
        btnDrink.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Uses mCups as it stands, so a volume that volumeWatcher rejected leaves the
                // previously accepted value in use.
                HealthStore.addDrink(mCups);
                refreshDisplay();
            }
        });
        rvDiet.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DietItemAdapter();
        adapter.setOnItemChildClickListener(new ItemAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ItemAdapter itemAdapter, View view, int position) {
                if (R.id.btn_sure == view.getId()) {
                    DietItem bean = adapter.getItem(position);
                    //切换选中状态
                    bean.setChecked(!bean.isChecked());
                    // The flag is true when the adapter holds no list, an empty list or exactly
                    // one item (size 1 gives 1 - 1 == 0), and false from two items up.
                    presenter.updateDietItem(bean, adapter.getData() == null || adapter.getData().isEmpty()
                            || adapter.getData().size() - 1 == 0);
                }
            }
        });
        rvDiet.setAdapter(adapter);

        //读取水杯容量
        mCups = HealthStore.getCupVolume();
        // Set before the focus listener attaches volumeWatcher, so showing the stored value
        // neither saves it again nor raises the toast.
        etCups.setText(mCups+"");
        etCups.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    //获取焦点时  输入
                    etCups.addTextChangedListener(volumeWatcher);
                } else {
                    //失去焦点时  取消
                    etCups.removeTextChangedListener(volumeWatcher);
                }
            }
        });
    }

    private void refreshDisplay(){
        DrinkBean bean = HealthStore.getDrinkBean();
        if (bean != null) {
            // %d needs an integral value, e.g. 250 shows as 250ml; when the store returns no bean
            // both labels keep their current text.
            vToday.setText(String.format("%dml", bean.getDrinkValue()));
            tvCount.setText(String.valueOf(bean.getDrinkCount()));
        }
    }

    private TextWatcher volumeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Non-numeric text, such as an empty field after every digit is deleted, throws
                // here and is ignored without a toast.
                int num = Integer.parseInt(s.toString());
                // Runs on every keystroke, so typing 300 shows the toast for 3 and 30 before 300
                // is saved; the range is 50 to 2000 inclusive, and re-entering the current value
                // also reaches the toast branch.
                if(mCups != num && 50 <= num && 2000 >= num){
                    mCups = num;//unit: ml

                    //保存用户设置的杯量
                    HealthStore.saveCupVolume(mCups);
                }else{
                    ToastUtil.show("请输入正确的水杯容量");
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void initListeners(View contentView) {

    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onListChanged(List<DietItem> firstList, List<DietItem> secondList) {
        // The same list instance is reused across calls and handed to the adapter each time.
        if (null == items) {
            items = new ArrayList<>();
        }
        //直接清空集合更新
        items.clear();
        // firstList entries always come before secondList entries; a null or empty list adds
        // nothing, so two nulls give the adapter an empty list.
        if (null != firstList) {
            if (!firstList.isEmpty()) {
                items.addAll(firstList);
            }
        }
        if (null != secondList) {
            if (!secondList.isEmpty()) {
                items.addAll(secondList);
            }
        }
        adapter.setNewData(items);
    }
}
