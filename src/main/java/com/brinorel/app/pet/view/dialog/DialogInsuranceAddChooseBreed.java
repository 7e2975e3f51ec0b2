/*
 * A bottom-sheet dialog that lists pet breeds for one pet type, fetched from the server and
 * narrowed by the search text. An A–Z side bar jumps to the first breed under a letter. Picking a
 * row reports the breed to OnBreedChosenListener and closes the dialog. show() marks the current
 * choice and loads only when no list is held, and setPetType empties the list so the next show()
 * reloads. checkOldBreed sends its own lookup and reports an exact name match through the same
 * listener, so setListener and setPetType should be called first.
 */
package com.brinorel.app.pet.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.ViewPageStatus;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.jlertele.sidebar.SideBarView;
import com.brinorel.app.App;
import com.brinorel.app.databinding.DialogInsuranceAddChooseBreedBinding;
import com.brinorel.app.pet.adapter.AdapterInsuranceAddChooseBreedList;
import com.brinorel.app.pet.model.ItemPetBreed;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DialogInsuranceAddChooseBreed extends BaseBindingDialog<DialogInsuranceAddChooseBreedBinding> {

    /**
     * Letters given to the side bar; each touched letter is looked up in the adapter to find the
     * first breed under it.
     */
    public static String[] INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    // 接口
    public interface OnBreedChosenListener {
        void onBreedChosen(ItemPetBreed breed);
    }

    // 数据
    private OnBreedChosenListener mListener;
    /**
     * Handle of the latest list request, disposed when a newer one starts.
     */
    private Disposable mDisposable;
    private final AdapterInsuranceAddChooseBreedList mAdapter;
    /**
     * The last loaded list; whether it is empty decides if show() fetches.
     */
    private ArrayList<ItemPetBreed> mItems = new ArrayList<>();
    /**
     * Pet type sent with every request until setPetType changes it.
     */
    private String mPetType = "1000";


    /************** 构造器，显示、初始化、检查原品种 ****************/

    public DialogInsuranceAddChooseBreed(Context context) {
        super(context);

        // 设置搜索框监听器
        b.laySearch.setListener(v -> getDataFromServer());

        // 初始化 RecyclerView
        b.rvBreeds.setAdapter(mAdapter = new AdapterInsuranceAddChooseBreedList(mContext));
        // A chosen breed is reported and the dialog closes, so the listener must already be set.
        mAdapter.setListener(breed -> {
            mListener.onBreedChosen(breed);
            DialogInsuranceAddChooseBreed.this.dismiss();
        });

        initSidebar();

        // Only the search text and scroll position are reset on dismiss. Clearing a search reports
        // the empty text, which fetches the whole list again; mItems is kept otherwise.
        setOnDismissListener(di -> {
            b.laySearch.clear();
            b.rvBreeds.getLayoutManager().scrollToPosition(0);
        });

        // Tapping the status view retries only in the error state; other states ignore the tap.
        b.layPageStatus.setClickListener(status -> {
            if (status == ViewPageStatus.Status.Error) {
                getDataFromServer();
            }
        });
    }

    private void initSidebar() {
        b.laySidebar.setLetters(Arrays.asList(INDEXES));
        b.laySidebar.setSideBarListener(new SideBarView.OnSideBarListener() {
            @Override
            public void onSideTouchState(SideBarView sideBarView, boolean b) {
                // The large letter overlay is visible only while the side bar is being touched.
                DialogInsuranceAddChooseBreed.this.b.tvIndex.setVisibility(b ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSideSelected(SideBarView sideBarView, int i, float v, String s) {
                DialogInsuranceAddChooseBreed.this.b.tvIndex.setText(s);
                int index = mAdapter.findFirstPositionByIndex(s);
                // A negative index means no breed under that letter, so the list stays put; an
                // offset of 0 puts the found row at the top, and the cast requires a
                // LinearLayoutManager.
                if (index >= 0) {
                    ((LinearLayoutManager) DialogInsuranceAddChooseBreed.this.b.rvBreeds.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                }
            }
        });
    }

    @Override
    protected void resizeView() {
        // Only the top corners are rounded, to suit a sheet anchored at the bottom.
        b.getRoot().getShapeDrawableBuilder().setRadius(realPx(10), realPx(10), 0, 0).intoBackground();

        resizeHeight(b.laySearch, 31);
        resizeMargin(b.laySearch, 12, 8, 12, 8);

        // The list area is fixed at two thirds of the screen height, converted from pixels with
        // px2dp before resizing.
        resizeHeight(b.layBottom, ScreenUtils.px2dp(ScreenUtils.getScreenHeight() * 2 / 3f));
        resizePadding(b.rvBreeds, 0, 0, 0, 20);

        resizeMargin(b.laySidebar, 0, 20, 12, 0);
        resizeWidth(b.laySidebar, 31);

        resizeText(b.tvIndex, 30);
        resizeView(b.tvIndex, 80, 80);
        b.tvIndex.getShapeDrawableBuilder().setRadius(realPx(8)).intoBackground();
    }

    public void show(String chosenCode) {
        // The chosen code goes to the adapter on every show, so it is marked even when the held
        // list is reused.
        mAdapter.setChosenId(chosenCode);

        // Data is only requested when nothing is loaded.
        if (mItems.isEmpty()) {
            getDataFromServer();
        }

        super.show();
    }

    public void setListener(OnBreedChosenListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /************** 获取网络数据 ****************/

    private void getDataFromServer() {
        // The loading state is shown before the request and is replaced by hide, empty or error
        // when it ends.
        b.layPageStatus.showLoading();

        // The earlier request is cancelled so that a slower, older response cannot overwrite a
        // newer search. A pending checkOldBreed keeps no handle and is not affected.
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        HashMap<String, Object> body = App.getHttpParams();
        body.put("petType", mPetType);
        final String search = b.laySearch.getTrimText();
        if (!TextUtils.isEmpty(search)) {
            // petSpecies is sent only for a non-empty search, so an empty box requests every breed
            // of the pet type.
            body.put("petSpecies", search);
        }

        mDisposable = RxHttpUtils.post("app/insurance/insure/get-pet-cate-list", body, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                // mItems is replaced even when the result is empty; the adapter is then left
                // untouched, and the next show() fetches again.
                mItems = BaseItem.parseList(response.dataArray, ItemPetBreed.class);
                if (mItems.isEmpty()) {
                    b.layPageStatus.showEmpty();
                    return;
                }

                b.layPageStatus.hide();
                mAdapter.setData(mItems);
            }

            @Override
            public void onError(int code, String e) {
                b.layPageStatus.showError();
            }
        });
    }

    /************** 对外接口 ****************/

    public void setPetType(String petType) {
        // Only a changed type clears mItems; the adapter keeps its rows until the next show()
        // reloads.
        if (!mPetType.equals(petType)) {
            mPetType = petType;
            mItems.clear();
        }
    }

    /**
     * Looks up a previously stored breed name and reports it through the listener only on an exact
     * petSpecies match. Nothing is reported when no match is found or the request fails.
     */
    public void checkOldBreed(String oldSpecies) {
        if (TextUtils.isEmpty(oldSpecies)) {
            return;
        }

        HashMap<String, Object> body = App.getHttpParams();
        // The lookup uses the current mPetType, so the type must be set before this call.
        body.put("petType", mPetType);
        body.put("petSpecies", oldSpecies);

        RxHttpUtils.post("app/insurance/insure/get-pet-cate-list", body, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                ArrayList<ItemPetBreed> items = BaseItem.parseList(response.dataArray, ItemPetBreed.class);
                for (ItemPetBreed item : items) {
                    // The match is exact and case-sensitive, and the first match wins; it is
                    // reported without closing the dialog or marking it in the adapter.
                    if (oldSpecies.equals(item.petSpecies)) {
                        mListener.onBreedChosen(item);
                        break;
                    }
                }
            }

            @Override
            public void onError(int code, String e) {
            }
        });
    }

}
