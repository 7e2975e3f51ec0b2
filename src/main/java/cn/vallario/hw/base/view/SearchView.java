/*
 * A search box with an editable field or a read-only twin, a search icon and a clear button,
 * configured from sv_ XML attributes. Text reaches the listener through doCallback, which drops a
 * repeat of the last sent text. The keyboard search action always triggers it, and in real-time
 * mode every text change does as well. Sizes are set in resizeView, which the base constructor
 * runs before this constructor reads the attributes.
 */
package cn.vallario.hw.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.SearchViewBinding;

public class SearchView extends BaseBindingLinearLayout<SearchViewBinding> {
    private boolean mIsEditable;
    private boolean mCanClear;
    private String mText;

    private boolean mIsManual; //搜索模式： true - 手动 false 实时
    private SearchListener mListener;

    public interface SearchListener {
        void searchText(String text);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read only here, and the TypedArray is recycled after the last read, so no
        // read may move below the recycle call.
        TypedArray o = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0);
        String hint = o.getString(R.styleable.SearchView_sv_hint);
        if (!TextUtils.isEmpty(hint)) {
            b.etSearch.setHint(hint);
            b.etSearchDisable.setHint(hint);
        }

        b.ivSearch.setImageResource(o.getResourceId(R.styleable.SearchView_sv_search_icon, R.mipmap.ic_search));

        mIsEditable = o.getBoolean(R.styleable.SearchView_sv_editable, true);
        mCanClear = o.getBoolean(R.styleable.SearchView_sv_canClear, true);

        // Only one of the two fields is visible: etSearch when editable, etSearchDisable
        // otherwise. Both got the hint above.
        b.etSearch.setVisibility(mIsEditable ? VISIBLE : GONE);
        b.etSearchDisable.setVisibility(mIsEditable ? GONE : VISIBLE);

        setMaxLength(o.getInteger(R.styleable.SearchView_sv_max_length, 10)); //最大输入字数

        // 模式
        mIsManual = o.getBoolean(R.styleable.SearchView_sv_manualMode, false);
        if (mIsManual) {
            b.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        } else {
            b.etSearch.setImeOptions(EditorInfo.IME_ACTION_NONE);
        }

        o.recycle();

        // 不管手动还是实时都需要做
        b.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returning false leaves the action to its default handling after the callback runs.
        b.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doCallback(b.etSearch.getText().toString().trim());
            }
            return false;
        });

        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the untrimmed text, so a field holding only spaces still shows the clear
                // button while the callback receives an empty string.
                b.ivClear.setVisibility(mCanClear && !editable.toString().isEmpty() ? VISIBLE : GONE);
                if (!mIsManual) { //实时模式回调
                    doCallback(editable.toString().trim());
                }
            }
        });

        // 清除按钮
        b.ivClear.setOnClickListener(view -> b.etSearch.setText(""));
    }

    @Override
    protected boolean isHeightMatchParent() {
        // Makes the binding root take the full height of this view.
        return true;
    }

    @Override
    protected void resizeView() {
        // Sizes are design units scaled by mRatio: at ratio 2 the 31-unit bar becomes 62 px high.
        b.laySearch.getShapeDrawableBuilder().setRadius(realPx(100)).intoBackground();
        resizeHeight(b.laySearch, 31);
        resizeView(b.ivSearch, 16, 16);
        resizeMargin(b.ivSearch, 10, 0, 10, 0);
        resizeText(b.etSearch, 14);
        resizeText(b.etSearchDisable, 14);
        resizeView(b.ivClear, 32, 30);
        resizePadding(b.ivClear, 4, 7, 12, 7);
    }

    public void setText(String text) {
        b.etSearch.setText(text);
    }

    public void clear() {
        b.etSearch.clearFocus();
        // Setting empty text fires the watcher like any other change. The keyboard is then hidden
        // using the field's window token.
        b.etSearch.setText("");
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(b.etSearch.getWindowToken(), 0);
    }

    public EditText getEt() {
        return b.etSearch;
    }

    public String getTrimText() {
        return getEt().getText().toString().trim();
    }

    public void setMaxLength(int length) {
        // Replaces all input filters with a single length filter, so a later call overrides the
        // XML value instead of adding to it.
        b.etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Does not reset the last sent text, so a new listener is not told about text equal to what
     * the previous listener last got.
     */
    public void setListener(SearchListener _listener) {
        mListener = _listener;
    }

    /**
     * Reports only when the text differs from the last reported text. mText starts as null, so
     * even an empty first text is sent, and nothing is recorded while there is no listener. Typing
     * "ab" and then "ab " sends "ab" only once, because both trim to the same string.
     */
    private void doCallback(String text) {
        if (mListener != null && !text.equals(mText)) {
            mText = text;
            mListener.searchText(text);
        }
    }
}
