/*
 * Robolectric tests for the pet insurance screens opened from the home grid as a manager: the
 * record list, a record's detail, and the add form reached through the pet list. Each test starts
 * a fresh AppRun, waits for the list's first page, and then follows the screens as a user would,
 * with each newly started activity picked up through app.next(). Helpers read the list's pet
 * names, copy records out of the server store so assertions can check what the server holds, write
 * a real JPEG into the cache dir, and hand a picked file straight to PictureSelector's result
 * listener. Some tests edit the store while a screen is open so the server refuses the next
 * request.
 */
package com.brinorel.app.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.vallario.hw.base.activity.ActivityImageViewer;
import cn.vallario.hw.base.databinding.DialogConfirmBinding;

import com.alibaba.fastjson.JSONObject;
import com.brinorel.app.AppRun;
import com.brinorel.app.R;
import com.brinorel.app.databinding.ActivityInsuranceAddBinding;
import com.brinorel.app.databinding.ActivityInsuranceDetailBinding;
import com.brinorel.app.databinding.ActivityInsuranceListBinding;
import com.brinorel.app.databinding.ActivityInsurancePetListBinding;
import com.brinorel.app.databinding.DialogFilterGroupsBinding;
import com.brinorel.app.databinding.ViewInsuranceAddPicsBinding;
import com.brinorel.app.databinding.ViewInsuranceListFilterBinding;
import com.brinorel.app.databinding.ViewInsurancePetListFilterBinding;
import com.brinorel.app.databinding.ViewPetFormEditorBinding;
import com.brinorel.app.pet.activity.ActivityInsuranceList;
import com.brinorel.app.pet.model.ItemInsurance;
import com.brinorel.app.pet.model.ItemInsurancePet;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Pet insurance from the home grid: the records, a record's detail and deleting it, adding one for a pet. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    /**
     * The running app for the current test, replaced in setUp for each test.
     */
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        app.stop();
    }

    private ActivityInsuranceListBinding openList() {
        ActivityInsuranceList list = app.openTile(app.loginToHome(AppRun.MANAGER_PHONE), "宠物保险");
        ActivityInsuranceListBinding b = ActivityInsuranceListBinding.bind(AppRun.root(list));
        // Returns only once the first page of records has reached the list.
        AppRun.waitShown(() -> !AppRun.rows(b.rv).isEmpty());
        return b;
    }

    /** The pet names of the records the list holds, in order. */
    private static List<String> nicks(ActivityInsuranceListBinding b) {
        List<String> nicks = new ArrayList<>();
        // Reads the bound model items, not the row views, so every record the adapter holds
        // counts.
        for (ItemInsurance item : AppRun.<ItemInsurance>rows(b.rv)) nicks.add(item.petNick);
        return nicks;
    }

    private ActivityInsuranceDetailBinding openDetail(ActivityInsuranceListBinding list, String nick) {
        // Taps the list row that shows the given pet name; the next activity started is the detail
        // screen.
        AppRun.tap(list.rv, nick);
        ActivityInsuranceDetailBinding d = ActivityInsuranceDetailBinding.bind(AppRun.root(app.next()));
        // The content layout is shown only once the record has loaded.
        AppRun.waitShown(() -> d.layContent.isShown());
        return d;
    }

    /** The stand-in's insurance records (a copy). */
    private List<JSONObject> records() {
        List<JSONObject> records = new ArrayList<>();
        app.server.store().edit(d -> {
            // Each record is cloned inside the edit, so later store changes do not alter the
            // top-level fields of the objects returned.
            for (Object o : d.getJSONArray("insurances")) records.add((JSONObject) ((JSONObject) o).clone());
        });
        return records;
    }

    private JSONObject record(String nick) {
        // Returns the first record with that pet name, or null when the store has none.
        for (JSONObject o : records()) if (nick.equals(o.getString("petNick"))) return o;
        return null;
    }

    /** A picture file as the gallery hands it back, in the app's cache dir. */
    private static String pictureFile(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×40 bitmap saved as JPEG at quality 90 gives a file that decodes as a real image
            // for the form to show and upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // Wrapping the error as unchecked keeps the tests free of throws clauses.
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }

    /** Taps a picture slot and answers the gallery it opens as PictureSelector does when this file is picked. */
    private static void pickPicture(View slot, String path) {
        AppRun.clearPictureSelectorClick();
        // The slot tap must open the picker, which sets the config's result listener called next.
        slot.performClick();
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        // Calls the listener with one LocalMedia whose real path is the file, as a finished pick
        // would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
    }

    private static void commit(ActivityInsuranceAddBinding b) {
        // Keeps this commit tap apart in time from the tap before it.
        AppRun.pauseBetweenTaps();
        b.btnCommit.performClick();
    }

    @Test
    public void detailShowsRecordAndDeletesIt() {
        ActivityInsuranceListBinding b = openList();
        // Each row shows five texts: type, name, breed, pet number and status.
        assertEquals(Arrays.asList("狗", "小白", "品种：金毛寻回犬", "宠物编号：NO1001", "审核中"), AppRun.texts(b.rv).subList(0, 5));
        ActivityInsuranceDetailBinding d = openDetail(b, "小球");
        List<String> texts = AppRun.texts(d.getRoot());
        assertTrue(texts.containsAll(Arrays.asList("宠物名字：小球", "品种：柴犬", "宠物编号：NO1004", "已失效", "失效时间：",
                "投保编号：OUT000004", "暂无保障信息")));
        // The lapse date is the text right after its label.
        assertTrue(texts.get(texts.indexOf("失效时间：") + 1).startsWith("2025-12-0"));

        d.layPics.findViewById(R.id.lay_pic1).performClick();
        ActivityImageViewer viewer = app.next();
        // The viewer receives the picture's full URL on the server, built from its base URL.
        assertEquals(Arrays.asList(app.server.baseUrl() + "files/img/ins-body-4.png"),
                viewer.getIntent().getSerializableExtra(ActivityImageViewer.INTENT_IMAGE_URLS));
        // Finishing the viewer returns to the detail screen.
        viewer.finish();

        AppRun.tap(d.layTitle, "删除");
        // The confirm dialog's views are found under its lay_frame root.
        DialogConfirmBinding confirm = DialogConfirmBinding.bind(AppRun.dialog().findViewById(R.id.lay_frame));
        assertEquals("删除投保信息", confirm.tvTitle.getText().toString());
        confirm.btnConfirm.performClick();
        AppRun.waitShown(() -> "删除成功".equals(AppRun.toast()));
        // After the delete the list reloads to a full page of 20 without the deleted record.
        AppRun.waitShown(() -> nicks(b).size() == 20 && !nicks(b).contains("小球"));
        // The record is gone from the server store as well.
        assertEquals(null, record("小球"));
    }

    @Test
    public void detailOffersDeleteOnlyForLapsedRecordsAndKeepsThemWhenDeletingFails() {
        ActivityInsuranceListBinding b = openList();
        ActivityInsuranceDetailBinding insured = openDetail(b, "小黑");
        List<String> texts = AppRun.texts(insured.getRoot());
        // An insured record shows neither a delete action nor a lapse date.
        assertFalse(texts.contains("删除"));
        assertFalse(texts.contains("失效时间："));
        assertTrue(texts.containsAll(Arrays.asList("已投保", "宠物医保", "WFB2025000002")));
        ((Activity) insured.getRoot().getContext()).finish();

        ActivityInsuranceDetailBinding lapsed = openDetail(b, "小球");
        // Removes the record from the store while its detail is open, so the delete request fails.
        app.server.store().edit(d -> d.getJSONArray("insurances").removeIf(o -> "小球".equals(((JSONObject) o).getString("petNick"))));
        AppRun.tap(lapsed.layTitle, "删除");
        DialogConfirmBinding.bind(AppRun.dialog().findViewById(R.id.lay_frame)).btnConfirm.performClick();
        AppRun.waitShown(() -> "投保记录不存在".equals(AppRun.toast()));
        // The wait dialog is gone and the record stays on screen.
        assertFalse(AppRun.dialog().isShowing());
        assertFalse(((Activity) lapsed.getRoot().getContext()).isFinishing());
    }

    @Test
    public void listFiltersSearchesAndPages() {
        ActivityInsuranceListBinding b = openList();
        // The first page holds 20 records.
        assertEquals(20, nicks(b).size());
        // Scrolling to the last row loads the next page, which has 4 more: 20 + 4 = 24.
        b.rv.getRv().scrollToPosition(b.rv.getRv().getAdapter().getItemCount() - 1);
        AppRun.waitShown(() -> nicks(b).size() == 24);

        // The filter bar is the first child of layFilter.
        ViewInsuranceListFilterBinding f = ViewInsuranceListFilterBinding.bind(b.layFilter.getChildAt(0));
        f.layFilterBtn.performClick();
        Dialog dialog = AppRun.dialog();
        // A status and a pet type are picked together, and both apply.
        AppRun.tap(dialog.getWindow().getDecorView(), "已失效");
        AppRun.tap(dialog.getWindow().getDecorView(), "猫");
        DialogFilterGroupsBinding.bind(dialog.findViewById(R.id.lay_dialog)).btnConfirm.performClick();
        AppRun.waitShown(() -> nicks(b).equals(Arrays.asList("小团", "小黑11", "小咪19", "小球23")));
        // The selected label joins the choices with a full-width comma and shows the match count.
        assertEquals(Arrays.asList("已失效，猫", "共4条"), AppRun.texts(f.layFilterSelected).subList(0, 2));

        // Searching by the insurance number narrows the list to a single record.
        f.laySearch.setText("OUT000012");
        AppRun.waitShown(() -> nicks(b).equals(Arrays.asList("小黑11")));
    }

    @Test
    public void addInsuranceForANewPet() {
        ActivityInsuranceListBinding list = openList();
        list.btnAdd.performClick();
        ActivityInsurancePetListBinding pets = ActivityInsurancePetListBinding.bind(AppRun.root(app.next()));
        AppRun.waitShown(() -> !AppRun.rows(pets.rv).isEmpty());
        // The pause keeps this tap from following the earlier one too closely.
        AppRun.pauseBetweenTaps();
        pets.btnAdd.performClick();
        ActivityInsuranceAddBinding b = ActivityInsuranceAddBinding.bind(AppRun.root(app.next()));
        assertEquals("添加投保", b.layTitle.getTitle());

        commit(b);
        // An empty form is refused first for the missing breed.
        assertEquals("请选择品种", AppRun.toast());
        b.layFormBreed.performClick();
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "布偶猫");
        ViewPetFormEditorBinding.bind(b.layFormName.getChildAt(0)).etValue.setText("团子");
        AppRun.tap(b.layFormGender, "母");
        AppRun.tap(b.layFormSterilization, "是");

        // The birth date: a tap on the year wheel's row above the centre (last year), then confirm.
        b.layFormBirth.performClick();
        Dialog picker = AppRun.dialog();
        WheelView year = picker.findViewById(R.id.year);
        AppRun.waitShown(() -> year.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        float x = year.getWidth() / 2f;
        float y = year.getHeight() * 0.3f;
        // A tap at 30% of the wheel's height lands on the row above the centre, so the wheel moves
        // back one item.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Last year, which the wheel's second-to-last item is expected to hold.
        int birthYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // Waits until the wheel settles one item up from the last.
        AppRun.waitShown(() -> year.getCurrentItem() == year.getItemsCount() - 2);
        AppRun.tap(picker.getWindow().getDecorView(), "确定");
        // The field's third text is the chosen date.
        String birth = AppRun.texts(b.layFormBirth).get(2);
        assertTrue(birth.startsWith(birthYear + "-"));

        ViewInsuranceAddPicsBinding pics = ViewInsuranceAddPicsBinding.bind(b.layPics.getChildAt(0));
        pickPicture(pics.ivPic1, pictureFile("body.jpg"));
        AppRun.waitShown(() -> pics.ivPic1Delete.isShown());
        commit(b);
        // A body picture alone is refused: the face picture is also required.
        assertEquals("请上传宠物正脸照", AppRun.toast());
        pickPicture(pics.ivPic2, pictureFile("face.jpg"));
        AppRun.waitShown(() -> pics.ivPic2Delete.isShown());
        commit(b);

        AppRun.waitShown(() -> "提交成功，等待审核".equals(AppRun.toast()));
        // The list reloads with the new record first and still 20 rows on its first page.
        AppRun.waitShown(() -> nicks(list).size() == 20 && "团子".equals(nicks(list).get(0)));
        // A successful commit also finishes the pet list screen.
        assertTrue(((Activity) pets.getRoot().getContext()).isFinishing());
        // A new record has no pet number yet, so the row shows a dash.
        assertEquals(Arrays.asList("猫", "团子", "品种：布偶猫", "宠物编号：-", "审核中"), AppRun.texts(list.rv).subList(0, 5));
        JSONObject added = record("团子");
        // The stored fields are as the form sent them, with an empty pet id because the pet is
        // new.
        assertEquals(Arrays.asList("1000", "布偶猫", "C002", "2", 1, birth, ""),
                Arrays.asList(added.get("petType"), added.get("petSpecies"), added.get("petSpeciesCode"), added.get("petGender"),
                        added.get("petNoBaby"), added.get("petBirthday"), added.get("sysPetId")));
        // Both pictures were uploaded and are stored as URLs under files/insure on the server.
        assertTrue(added.getString("petBodyPic").startsWith(app.server.baseUrl() + "files/insure/body-"));
        assertTrue(added.getString("petFacePic").startsWith(app.server.baseUrl() + "files/insure/face-"));
        // Adding creates a new record, unlike renewing, which leaves the count as it was.
        assertEquals(27, records().size());
    }

    @Test
    public void choosingAPetFillsTheFormAndRenewsItsLapsedRecord() {
        ActivityInsuranceListBinding list = openList();
        list.btnAdd.performClick();
        ActivityInsurancePetListBinding pets = ActivityInsurancePetListBinding.bind(AppRun.root(app.next()));
        AppRun.waitShown(() -> !AppRun.rows(pets.rv).isEmpty());
        ViewInsurancePetListFilterBinding f = ViewInsurancePetListFilterBinding.bind(pets.layFilter.getChildAt(0));
        AppRun.pauseBetweenTaps();
        f.layFilterBtn.performClick();
        Dialog dialog = AppRun.dialog();
        AppRun.tap(dialog.getWindow().getDecorView(), "狗");
        AppRun.tap(dialog.getWindow().getDecorView(), "母");
        DialogFilterGroupsBinding.bind(dialog.findViewById(R.id.lay_dialog)).btnConfirm.performClick();
        // The type and gender filters together leave four pets.
        AppRun.waitShown(() -> AppRun.<ItemInsurancePet>rows(pets.rv).size() == 4);
        AppRun.pauseBetweenTaps();
        // Tapping the first row's insure button opens the form prefilled from that pet and its
        // record.
        AppRun.tap(pets.rv, "去投保");
        ActivityInsuranceAddBinding b = ActivityInsuranceAddBinding.bind(AppRun.root(app.next()));
        ViewInsuranceAddPicsBinding pics = ViewInsuranceAddPicsBinding.bind(b.layPics.getChildAt(0));
        // The form is filled only once the breed and the stored body picture have both appeared.
        AppRun.waitShown(() -> pics.ivPic1Delete.isShown() && AppRun.texts(b.layFormBreed).contains("柴犬"));
        assertEquals("编辑投保信息", b.layTitle.getTitle());
        // The type, gender and sterilisation chips are preselected from the pet's data.
        assertEquals(Arrays.asList(2, 2, 1), Arrays.asList(b.layFormCate.getChosenIndex(), b.layFormGender.getChosenIndex(),
                b.layFormSterilization.getChosenIndex()));
        assertEquals("小球", b.layFormName.getValue());
        assertEquals("2025-07-30", b.layFormBirth.getValue());
        // The body picture slot keeps the record's existing URL rather than a new file.
        assertEquals(app.server.baseUrl() + "files/img/ins-body-4.png", b.layPics.getPic1Url());

        commit(b);
        // The record has a body picture but no face picture, so the first commit is refused.
        assertEquals("请上传宠物正脸照", AppRun.toast());
        pickPicture(pics.ivPic2, pictureFile("face.jpg"));
        AppRun.waitShown(() -> pics.ivPic2Delete.isShown());
        commit(b);
        AppRun.waitShown(() -> "提交成功，等待审核".equals(AppRun.toast()));
        // Renewing updates the existing row in place, at index 3, to status 1.
        AppRun.waitShown(() -> AppRun.<ItemInsurance>rows(list.rv).get(3).status == 1);
        // With five texts per row, row 3 spans texts 15 to 19.
        assertEquals(Arrays.asList("狗", "小球", "品种：柴犬", "宠物编号：NO1004", "审核中"), AppRun.texts(list.rv).subList(15, 20));
        JSONObject renewed = record("小球");
        // The renewal keeps the record's id and pet id and resets the status.
        assertEquals(Arrays.asList("INS00004", "304", 1, "2025-07-30"),
                Arrays.asList(renewed.get("id"), renewed.get("sysPetId"), renewed.get("status"), renewed.get("petBirthday")));
        // No record was added, so the count is unchanged.
        assertEquals(26, records().size());
    }
}
