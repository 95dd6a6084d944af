/*
 * Shows a bottom-anchored, nearly full-height dialog where the user picks one of four price bands
 * and one of six star levels, then hands both picks to a listener when the dialog closes.
 * onCreateView inflates the layout. onViewCreated reads the animation flag from the arguments and
 * then wires each option view into lists of views and data objects that share the same index.
 * onStart sizes and places the window. Clicks go through onClick to selectPriceOption or
 * selectStarOption, which restyle the options and remember the matching data object. onDismiss
 * passes the remembered pair, either of which may be null, to the listener, whatever closed the
 * dialog.
 */
package com.app.sportydy.function.hotel.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.app.sportydy.R;
import com.app.sportydy.custom.view.citypicker.util.ScreenUtil;
import com.app.sportydy.function.hotel.bean.HotelPriceData;
import com.app.sportydy.function.hotel.bean.HotelStarData;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店价格与星级筛选弹窗
 */
public class HotelPriceDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Display height in pixels, filled by measure() in onStart and reduced by the status bar
     * height to size the window.
     */
    private int screenHeight;

    /**
     * Display width in pixels, set together with screenHeight and used as the window width.
     */
    private int screenWidth;

    /**
     * Layout inflated in onCreateView; initViews looks up every child through it, so initViews can
     * only run after inflation, which onViewCreated ensures.
     */
    private View rootView;

    /**
     * 关闭
     */
    private ImageView closeButton;

    /**
     * First price option; its current text becomes the label of the matching HotelPriceData.
     */
    private TextView priceOption1View;

    private TextView priceOption2View;

    private TextView priceOption3View;

    private TextView priceOption4View;

    /**
     * Price option views in display order; index i here pairs with index i of priceDataList, which
     * selectPriceOption relies on. Null until initViews runs.
     */
    private List<TextView> priceOptionViews;

    /**
     * Clickable row for star level 2; its id is what onClick and selectStarOption compare against,
     * while the name and price views inside it are only recoloured.
     */
    private LinearLayout starLevel2Row;

    private TextView starLevel2NameView;

    private TextView starLevel2PriceView;

    private LinearLayout starLevel3Row;

    private TextView starLevel3NameView;

    private TextView starLevel3PriceView;

    private LinearLayout starLevel4Row;

    private TextView starLevel4NameView;

    private TextView starLevel4PriceView;

    private LinearLayout starLevel5Row;

    private TextView starLevel5NameView;

    private TextView starLevel5PriceView;

    private LinearLayout starLevel6Row;

    private TextView starLevel6NameView;

    private TextView starLevel6PriceView;

    private LinearLayout starLevel7Row;

    private TextView starLevel7NameView;

    private TextView starLevel7PriceView;

    /**
     * Star rows in order from level 2 to 7, sharing indexes with starLevelNameViews,
     * starLevelPriceViews and starDataList, so a new row must be appended to all four lists
     * together.
     */
    private List<LinearLayout> starLevelRows;

    private List<TextView> starLevelNameViews;

    private List<TextView> starLevelPriceViews;

    /**
     * One data object per price option, built in initViews from fixed bounds and the option's
     * on-screen text.
     */
    private List<HotelPriceData> priceDataList;

    /**
     * Star data for levels 2 to 7; each entry carries its row's name text and level number.
     */
    private List<HotelStarData> starDataList;

    /**
     * Shows the begin price of the chosen band and is cleared on every selection change, including
     * reset.
     */
    private TextView selectedPriceHintView;

    /**
     * 重置
     */
    private TextView resetButton;

    /**
     * 确定
     */
    private TextView confirmButton;

    /**
     * 是否使用动画效果
     */
    private boolean animEnabled = false;

    /**
     * 动画资源id
     */
    private int animStyleRes = 2131886317;
    /**
     * Last chosen price band; null until a price option is clicked and set back to null by reset.
     * Handed to the listener on dismiss.
     */
    private HotelPriceData selectedPriceData;
    /**
     * Last chosen star level, with the same null and reset rules as selectedPriceData.
     */
    private HotelStarData selectedStarData;

    /**
     * Callback that receives the current selection when the dialog is dismissed; either argument
     * is null if that category was never picked or reset was pressed.
     */
    public interface OnHotelPriceSelectedListener{
        void onSelected(HotelPriceData hotelPriceData,HotelStarData hotelStarData);
    }

    /**
     * Builds the dialog with the animation choice stored in its arguments, which initData reads
     * back in onViewCreated; arguments come back when the system recreates the fragment, unlike a
     * plain field.
     */
    public static HotelPriceDialogFragment newInstance(boolean enableAnim) {
        HotelPriceDialogFragment shortListDialogFragment = new HotelPriceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("cp_enable_anim", enableAnim);
        shortListDialogFragment.setArguments(bundle);
        return shortListDialogFragment;
    }

    /**
     * Set through setOnPriceSelectedListener; while null, onDismiss reports nothing.
     */
    private OnHotelPriceSelectedListener selectedListener;

    /**
     * Marks the price option whose view id equals selectedOptionId and unmarks the rest,
     * remembering the HotelPriceData at the same index. Example: the second option's id selects
     * priceDataList.get(1), and the hint becomes ¥ followed by that entry's begin price and 以上. An
     * id that matches no option, such as the -1 passed by reset, leaves every option unmarked, the
     * hint empty and selectedPriceData unchanged.
     */
    private void selectPriceOption(int selectedOptionId) {
        // Returns early for calls made before initViews has built the lists.
        if (priceOptionViews == null){
            return;
        }
        // Cleared first so that when no option matches, no stale price stays visible.
        selectedPriceHintView.setText("");
        for (int i = 0; i < priceOptionViews.size(); i++) {
            TextView textView = priceOptionViews.get(i);
            if (textView.getId() == selectedOptionId) {
                selectedPriceData = priceDataList.get(i);
                textView.setBackgroundResource(2131230996);
                textView.setTextColor(getContext().getResources().getColor(2131099986));
                selectedPriceHintView.setText("¥"+selectedPriceData.getBeginPrice()+"以上");
            } else {
                textView.setTextColor(getContext().getResources().getColor(2131099709));
                textView.setBackgroundResource(2131230899);
            }
        }
    }

    /**
     * Works like selectPriceOption over the six star rows: the matching row gets the selected
     * background and both its texts the selected colour; the other rows get the unselected
     * background and separate colours for name and price. A non-matching id such as -1 leaves
     * selectedStarData as it was.
     */
    private void selectStarOption(int selectedOptionId) {
        if (starLevelRows == null){
            return;
        }
        for (int i = 0; i < starLevelRows.size(); i++) {
            LinearLayout layout = starLevelRows.get(i);
            TextView levelNameView = starLevelNameViews.get(i);
            TextView levelPriceView = starLevelPriceViews.get(i);
            if (layout.getId() == selectedOptionId) {
                selectedStarData = starDataList.get(i);
                levelNameView.setTextColor(getContext().getResources().getColor(2131099986));
                levelPriceView.setTextColor(getContext().getResources().getColor(2131099986));
                layout.setBackgroundResource(2131230996);
            } else {
                levelNameView.setTextColor(getContext().getResources().getColor(2131099709));
                levelPriceView.setTextColor(getContext().getResources().getColor(2131099717));
                layout.setBackgroundResource(2131230899);
            }
        }
    }

    /**
     * Reads the animation flag; with no arguments animEnabled keeps its default of false, and a
     * bundle without the key also yields false.
     */
    private void initData() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            animEnabled = mBundle.getBoolean("cp_enable_anim");
        }
    }

    /**
     * Creates the parallel lists, sets click handling on every option and on the close, reset and
     * confirm controls, and builds one data object per option in the same order the views are
     * added. Price labels and star names are read from text already set in the layout, so changing
     * that text changes what the listener receives.
     */
    private void initViews() {
        priceOptionViews = new ArrayList<>();
        starLevelRows = new ArrayList<>();
        priceDataList = new ArrayList<>();
        starDataList = new ArrayList<>();
        starLevelNameViews = new ArrayList<>();
        starLevelPriceViews = new ArrayList<>();

        selectedPriceHintView = rootView.findViewById(R.id.tv_range);
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);


        priceOption1View = (TextView) rootView.findViewById(R.id.tv_own_price1);
        priceOption1View.setOnClickListener(this);
        priceOptionViews.add(priceOption1View);
        // The bounds step by 100 across the first three options; the label is whatever the view
        // shows at this point.
        priceDataList.add(new HotelPriceData(400,500,priceOption1View.getText().toString()));

        priceOption2View = (TextView) rootView.findViewById(R.id.tv_own_price2);
        priceOption2View.setOnClickListener(this);
        priceOptionViews.add(priceOption2View);
        priceDataList.add(new HotelPriceData(500,600,priceOption2View.getText().toString()));

        priceOption3View = (TextView) rootView.findViewById(R.id.tv_own_price3);
        priceOption3View.setOnClickListener(this);
        priceOptionViews.add(priceOption3View);
        priceDataList.add(new HotelPriceData(600,700,priceOption3View.getText().toString()));

        priceOption4View = (TextView) rootView.findViewById(R.id.tv_own_price4);
        priceOption4View.setOnClickListener(this);
        priceOptionViews.add(priceOption4View);
        // Unlike the other three entries, this one passes -1 as its second value.
        priceDataList.add(new HotelPriceData(700,-1,priceOption4View.getText().toString()));


        starLevel2Row = (LinearLayout) rootView.findViewById(R.id.ll_star2);
        starLevel2NameView = (TextView) rootView.findViewById(R.id.tv_star2);
        starLevel2PriceView = (TextView) rootView.findViewById(R.id.tv_star_price2);
        starLevel2Row.setOnClickListener(this);
        starLevelRows.add(starLevel2Row);
        starLevelNameViews.add(starLevel2NameView);
        starLevelPriceViews.add(starLevel2PriceView);
        // The second argument is the star level, matching the row's number; levels run from 2 to
        // 7.
        starDataList.add(new HotelStarData(starLevel2NameView.getText().toString(),2));

        starLevel3Row = (LinearLayout) rootView.findViewById(R.id.ll_star3);
        starLevel3NameView = (TextView) rootView.findViewById(R.id.tv_star3);
        starLevel3PriceView = (TextView) rootView.findViewById(R.id.tv_star_price3);
        starLevel3Row.setOnClickListener(this);
        starLevelRows.add(starLevel3Row);
        starLevelNameViews.add(starLevel3NameView);
        starLevelPriceViews.add(starLevel3PriceView);
        starDataList.add(new HotelStarData(starLevel3NameView.getText().toString(),3));

        starLevel4Row = (LinearLayout) rootView.findViewById(R.id.ll_star4);
        starLevel4NameView = (TextView) rootView.findViewById(R.id.tv_star4);
        starLevel4PriceView = (TextView) rootView.findViewById(R.id.tv_star_price4);
        starLevel4Row.setOnClickListener(this);
        starLevelRows.add(starLevel4Row);
        starLevelNameViews.add(starLevel4NameView);
        starLevelPriceViews.add(starLevel4PriceView);
        starDataList.add(new HotelStarData(starLevel4NameView.getText().toString(),4));

        starLevel5Row = (LinearLayout) rootView.findViewById(R.id.ll_star5);
        starLevel5NameView = (TextView) rootView.findViewById(R.id.tv_star5);
        starLevel5PriceView = (TextView) rootView.findViewById(R.id.tv_star_price5);
        starLevel5Row.setOnClickListener(this);
        starLevelRows.add(starLevel5Row);
        starLevelNameViews.add(starLevel5NameView);
        starLevelPriceViews.add(starLevel5PriceView);
        starDataList.add(new HotelStarData(starLevel5NameView.getText().toString(),5));

        starLevel6Row = (LinearLayout) rootView.findViewById(R.id.ll_star6);
        starLevel6NameView = (TextView) rootView.findViewById(R.id.tv_star6);
        starLevel6PriceView = (TextView) rootView.findViewById(R.id.tv_star_price6);
        starLevel6Row.setOnClickListener(this);
        starLevelRows.add(starLevel6Row);
        starLevelNameViews.add(starLevel6NameView);
        starLevelPriceViews.add(starLevel6PriceView);
        starDataList.add(new HotelStarData(starLevel6NameView.getText().toString(),6));

        starLevel7Row = (LinearLayout) rootView.findViewById(R.id.ll_star7);
        starLevel7NameView = (TextView) rootView.findViewById(R.id.tv_star7);
        starLevel7PriceView = (TextView) rootView.findViewById(R.id.tv_star_price7);
        starLevel7Row.setOnClickListener(this);
        starLevelRows.add(starLevel7Row);
        starLevelNameViews.add(starLevel7NameView);
        starLevelPriceViews.add(starLevel7PriceView);
        starDataList.add(new HotelStarData(starLevel7NameView.getText().toString(),7));


        resetButton = rootView.findViewById(R.id.tv_reset);
        resetButton.setOnClickListener(this);

        confirmButton = rootView.findViewById(R.id.tv_cofirm);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Fills screenWidth and screenHeight. From KitKat on it asks the default display for its real
     * metrics, the full display size without subtracting system decorations; older versions fall
     * back to the resources' display metrics.
     */
    private void measure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
        } else {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
        }
    }



    /**
     * 设置回调
     */
    public HotelPriceDialogFragment setOnPriceSelectedListener(OnHotelPriceSelectedListener listener) {
        this.selectedListener = listener;
        // Returning the fragment lets the call be chained straight after newInstance.
        return this;
    }

    /**
     * Dispatches by view id. The close and confirm buttons both just dismiss, and onDismiss
     * reports the selection either way, so both deliver whatever is currently picked.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            dismiss();

        } else if (i == R.id.tv_own_price1) {
            selectPriceOption(R.id.tv_own_price1);

        } else if (i == R.id.tv_own_price2) {
            selectPriceOption(R.id.tv_own_price2);

        } else if (i == R.id.tv_own_price3) {
            selectPriceOption(R.id.tv_own_price3);

        } else if (i == R.id.tv_own_price4) {
            selectPriceOption(R.id.tv_own_price4);
        } else if (i == R.id.ll_star2) {
            selectStarOption(R.id.ll_star2);

        } else if (i == R.id.ll_star3) {
            selectStarOption(R.id.ll_star3);
        } else if (i == R.id.ll_star4) {
            selectStarOption(R.id.ll_star4);
        } else if (i == R.id.ll_star5) {
            selectStarOption(R.id.ll_star5);
        } else if (i == R.id.ll_star6) {
            selectStarOption(R.id.ll_star6);
        } else if (i == R.id.ll_star7) {
            selectStarOption(R.id.ll_star7);
        } else if (i == R.id.tv_reset) {
            // Nulled explicitly because the -1 calls below match no view and so never touch the
            // remembered data; they only restore the unselected look and the empty hint.
            selectedPriceData = null;
            selectedStarData = null;
            selectPriceOption(-1);
            selectStarOption(-1);
        } else if (i == R.id.tv_cofirm) {
            dismiss();
        }
    }

    /**
     * Applies the dialog theme here because setStyle only takes effect before the dialog is
     * created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置背景
        setStyle(DialogFragment.STYLE_NORMAL, 2131886615);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the inflated view for initViews; attachToRoot is false because the fragment
        // attaches the view itself.
        rootView = inflater.inflate(2131493030, container, false);
        return rootView;
    }

    /**
     * Runs on every dismissal after the base class handling and passes the current pair to the
     * listener.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (selectedListener != null){
            selectedListener.onSelected(selectedPriceData,selectedStarData);
        }
    }


    /**
     * Configures the window each time the fragment starts, once the dialog exists. It sets bottom
     * gravity, full width and a height equal to the display height minus the status bar; for
     * example, a 2400 px display with an 80 px status bar gives a 2320 px window. The animation
     * style is applied only when enabled through newInstance.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Returning false leaves every key event unhandled here, so default handling such as back
        // still applies.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // Must run before setLayout below, which reads screenWidth and screenHeight.
        measure();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(screenWidth, screenHeight - ScreenUtil.getStatusBarHeight(getActivity()));
            if (animEnabled)
                window.setWindowAnimations(animStyleRes);
        }
    }

    /**
     * initData runs before initViews; both need the view already created by onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews();
    }




}
