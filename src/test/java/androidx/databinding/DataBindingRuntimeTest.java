/*
 * Exercises the androidx data-binding runtime through two hand-written bindings. TestMapper,
 * registered in setUp, maps simple_list_item_2 to ItemBinding and the outer layout tag to
 * OuterBinding, so DataBindingUtil's setContentView, inflate and bind paths build them. Each
 * binding keeps its own dirty state, which setVariable and onFieldChange set and executeBindings
 * clears, and executeBindings also moves the observer onto the current ObservableField or
 * LiveData. The first test covers ObservableField updates, click forwarding and dropping a
 * replaced field. The second covers lookup by root tag, reuse of a bound root, an included child
 * binding and LiveData updates that wait for a started lifecycle owner.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The data-binding runtime with two small bindings written the way the generated ones are: an item
 * over the framework layout simple_list_item_2, and an outer layout that includes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {
    /**
     * The variable ids double as bit positions in ItemBinding.dirty: setVariable ors in 1L << id,
     * so TITLE is bit 1 (value 2), FIELD bit 2 (4) and HANDLER bit 3 (8), and invalidateAll's 0xf
     * covers all three plus bit 0.
     */
    private static final int TITLE = 1, FIELD = 2, HANDLER = 3, DATA = 4;
    /**
     * Reaches the runtime only through getLayoutId for the tag "layout/test_outer_0", and
     * getDataBinder then turns it into an OuterBinding.
     */
    private static final int OUTER_LAYOUT = 0x7f7f0001;

    private ActivityController<ComponentActivity> controller;
    private ComponentActivity activity;

    @Before
    public void setUp() {
        // The mapper must be in place before any binding is created, because every DataBindingUtil
        // call in the tests builds its binding through it.
        DataBindingUtil.sMapper.addMapper(new TestMapper());
        // Only create() runs here, so the activity stays unstarted; the LiveData test depends on
        // this until it calls controller.start().
        controller = Robolectric.buildActivity(ComponentActivity.class).create();
        activity = controller.get();
    }

    @Test
    public void inflatedBindingShowsVariablesFollowsObservableAndForwardsClicks() {
        // setContentView inflates into the activity's content frame and returns the mapper's
        // binding, whose root must be that frame's first child.
        ItemBinding content = DataBindingUtil.setContentView(activity, android.R.layout.simple_list_item_2);
        assertSame(content.getRoot(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        FrameLayout parent = new FrameLayout(activity);
        // With attachToParent true the root is added to parent, and getBinding on that child finds
        // the same binding because the constructor's setRootTag tagged the root with it.
        ItemBinding b = DataBindingUtil.inflate(LayoutInflater.from(activity), android.R.layout.simple_list_item_2, parent, true);
        assertSame(b, DataBindingUtil.getBinding(parent.getChildAt(0)));

        ObservableField<String> field = new ObservableField<>("一");
        // A one-element array, because the lambda below can only capture an effectively final
        // local.
        int[] clicks = {0};
        b.setVariable(TITLE, "标题");
        b.setVariable(FIELD, field);
        b.setVariable(HANDLER, (View.OnClickListener) v -> clicks[0]++);
        // Runs executeBindings at once: the TITLE, FIELD and HANDLER bits are all set, so both
        // texts and the click listener are applied and the field is registered in slot 0.
        b.executePendingBindings();
        assertEquals("标题", b.text1.getText().toString());
        assertEquals("一", b.text2.getText().toString());

        field.set("二");
        // field.set reaches onFieldChange, which marks FIELD dirty and returns true so a rebind is
        // scheduled; idling the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("二", b.text2.getText().toString());

        // The click goes through the listener that ViewBindingAdapter.setOnClick put on text1 and
        // on to the handler lambda.
        b.text1.performClick();
        assertEquals(1, clicks[0]);

        // a replaced field is no longer watched
        b.setVariable(FIELD, new ObservableField<>("三"));
        // This pass calls updateRegistration(0, newField), which takes the listener off the old
        // field; setting the old field afterwards therefore leaves dirty at 0 and text2 at "三".
        b.executePendingBindings();
        field.set("四");
        assertFalse(b.hasPendingBindings());
        assertEquals("三", b.text2.getText().toString());
    }

    @Test
    public void bindFindsLayoutByRootTagAndLiveDataWaitsForStartedOwner() {
        // Builds the tree a generated outer layout would have: the root tag names the layout,
        // "binding_1" marks the label as binding index 1, and the included item carries a layout
        // tag of its own.
        FrameLayout root = new FrameLayout(activity);
        root.setTag("layout/test_outer_0");
        TextView label = new TextView(activity);
        label.setTag("binding_1");
        root.addView(label);
        View item = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, root, false);
        item.setTag("layout/simple_list_item_2_0");
        root.addView(item);

        // bind reads the root tag, gets OUTER_LAYOUT from TestMapper.getLayoutId and builds an
        // OuterBinding; the second bind returns the binding already tagged on the root instead of
        // building another.
        OuterBinding b = DataBindingUtil.bind(root);
        assertSame(b, DataBindingUtil.bind(root));
        assertSame(b.item, DataBindingUtil.getBinding(item));

        // Runs the rebind the constructors requested, so the steps below start with no queued
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        MutableLiveData<String> data = new MutableLiveData<>("甲");
        b.setLifecycleOwner(activity);
        b.setVariable(DATA, data);
        shadowOf(Looper.getMainLooper()).idle();
        // The owner is created but not started, so the runtime holds the rebind back and the label
        // stays empty.
        assertEquals("", label.getText().toString());

        // Starting the owner runs the held-back bindings, which sets the label and, through
        // item.setVariable(TITLE), the item's text1.
        controller.start();
        assertEquals("甲", label.getText().toString());
        assertEquals("甲", b.item.text1.getText().toString());

        data.setValue("乙");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("乙", b.item.text1.getText().toString());

        // While the owner is stopped, the LiveData observer is inactive, so "丙" does not reach the
        // label until the owner starts again.
        controller.stop();
        data.setValue("丙");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("乙", label.getText().toString());
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("丙", label.getText().toString());
    }

    static final class TestMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
            // Only these two layout ids have bindings; any other id gets null.
            if (layoutId == android.R.layout.simple_list_item_2) {
                return new ItemBinding(c, view);
            }
            return layoutId == OUTER_LAYOUT ? new OuterBinding(c, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
            // No layout here has several roots, so the array form always answers null.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // Any tag other than the outer layout's maps to 0.
            return "layout/test_outer_0".equals(tag) ? OUTER_LAYOUT : 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }

    /** text1 = title (click → handler), text2 = field. */
    static final class ItemBinding extends ViewDataBinding {
        /**
         * Gives mapBindings the binding index of each view id; index 0 is the root, which is why 3
         * slots are requested.
         */
        private static final SparseIntArray IDS = new SparseIntArray();
        static {
            IDS.put(android.R.id.text1, 1);
            IDS.put(android.R.id.text2, 2);
        }
        final TextView text1, text2;
        private String title;
        private ObservableField<String> field;
        private View.OnClickListener handler;
        private long dirty;

        ItemBinding(DataBindingComponent c, View root) {
            this(c, root, mapBindings(c, root, 3, null, IDS));
        }

        private ItemBinding(DataBindingComponent c, View root, Object[] bindings) {
            // One local observable slot, index 0, which executeBindings uses for field.
            super(c, root, 1);
            text1 = (TextView) bindings[1];
            text2 = (TextView) bindings[2];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            // 0xf sets bits 0 to 3, covering every variable bit, so the first pass binds
            // everything.
            dirty = 0xf;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty != 0;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean setVariable(int id, Object value) {
            if (id == TITLE) {
                title = (String) value;
            } else if (id == FIELD) {
                field = (ObservableField<String>) value;
            } else if (id == HANDLER) {
                handler = (View.OnClickListener) value;
            } else {
                return false;
            }
            // For example, setVariable(FIELD, f) ors in 1L << 2 = 4, and requestRebind schedules
            // the pass that reads it.
            dirty |= 1L << id;
            requestRebind();
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 is the only observed field, so any change marks just the FIELD bit; returning
            // true tells the runtime to rebind.
            dirty |= 1L << FIELD;
            return true;
        }

        @Override
        protected void executeBindings() {
            // dirty is copied and cleared before binding, so anything marked during the pass is
            // kept for the next one.
            long d = dirty;
            dirty = 0;
            if ((d & (1L << TITLE)) != 0) {
                TextViewBindingAdapter.setText(text1, title);
            }
            if ((d & (1L << FIELD)) != 0) {
                // Moves slot 0's observer to the current field and drops the one on the previous
                // field; with a null field no field is observed.
                updateRegistration(0, field);
                TextViewBindingAdapter.setText(text2, field == null ? null : field.get());
            }
            if ((d & (1L << HANDLER)) != 0) {
                // The third argument makes text1 clickable only while a handler is set.
                ViewBindingAdapter.setOnClick(text1, handler, handler != null);
            }
        }
    }

    /** binding_1 = data (LiveData), the included item's title = data. */
    static final class OuterBinding extends ViewDataBinding {
        /**
         * Three binding slots: the root, the label and the included item.
         */
        private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
        static {
            // The include inside view 0 (the root), tagged with simple_list_item_2, goes to
            // binding index 2 and is built from that layout id through the mapper.
            INCLUDES.setIncludes(0, new String[] {"simple_list_item_2"}, new int[] {2},
                    new int[] {android.R.layout.simple_list_item_2});
        }
        final TextView label;
        final ItemBinding item;
        private LiveData<String> data;
        private boolean dirty;

        OuterBinding(DataBindingComponent c, View root) {
            this(c, root, mapBindings(c, root, 3, INCLUDES, null));
        }

        private OuterBinding(DataBindingComponent c, View root, Object[] bindings) {
            super(c, root, 1);
            label = (TextView) bindings[1];
            item = (ItemBinding) bindings[2];
            // Makes this binding the item's container, so a rebind the item requests comes here,
            // and executeBindings finishes with executeBindingsOn(item).
            setContainedBinding(item);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            // The item is invalidated too, so hasPendingBindings, which ors both, covers the whole
            // tree.
            item.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty || item.hasPendingBindings();
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean setVariable(int id, Object value) {
            if (id != DATA) {
                return false;
            }
            data = (LiveData<String>) value;
            dirty = true;
            requestRebind();
            return true;
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner owner) {
            super.setLifecycleOwner(owner);
            // Passes the same owner to the included binding so both follow one lifecycle.
            item.setLifecycleOwner(owner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            dirty = true;
            return true;
        }

        @Override
        protected void executeBindings() {
            if (dirty) {
                dirty = false;
                // Observes data through the lifecycle owner, so its changes arrive only while the
                // owner is started.
                updateLiveDataRegistration(0, data);
                String value = data == null ? null : data.getValue();
                TextViewBindingAdapter.setText(label, value);
                // The item's title gets the same value, and executeBindingsOn below applies it in
                // this same pass.
                item.setVariable(TITLE, value);
            }
            executeBindingsOn(item);
        }
    }
}
