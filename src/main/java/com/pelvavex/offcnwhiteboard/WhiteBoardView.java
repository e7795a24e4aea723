/*
 * A SurfaceView that wraps a native whiteboard engine from the pelvavex_whiteboard library.
 * Construction registers the view as its own SurfaceHolder callback and creates the engine, whose
 * handle is then passed to almost every native call. Surface lifecycle events hand the holder's
 * Surface to that engine. The public drawing, paging, text, image, view and data-loading methods
 * are thin wrappers that add the handle and turn enums and booleans into ints. The wb* methods
 * take event, lost-page, lost-index, image, log and error notifications and forward them to an
 * optional WhiteBoardListener, returning 0 or dropping them when none is set.
 */
package com.pelvavex.offcnwhiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class WhiteBoardView extends SurfaceView implements SurfaceHolder.Callback{
    private static final String TAG = "WhiteBoard";
    static {
        // Runs once when the class is initialized, so the native methods are bound before any
        // constructor reaches _initWhiteboard; if the library cannot be loaded, the class fails to
        // initialize with UnsatisfiedLinkError.
        System.loadLibrary("pelvavex_whiteboard");
    }
    /**
     * Optional; every forwarding method checks it for null first, and passing null to
     * setWhiteBoardListener turns forwarding off.
     */
    protected WhiteBoardListener wbListener;
    /**
     * Native engine handle. It is 0 until initWhiteboard runs, and every constructor reaches
     * initWhiteboard.
     */
    private long mHandle = 0;
    /**
     * Passed to _initWhiteboard from initView; field initializers run before the constructor body,
     * so the value used is 0, and nothing in this class changes it.
     */
    private int menabelActiveDraw = 0;

    /**
     * Only the wbEventTypeCallback result is returned to the caller of this view; the
     * wbEventLostPage, wbEventLostIndex, wbInsertImageUrl and wbStateCallback wrappers drop the
     * int results of wbLostPage, wbLostIndex, wbInsertImage and wbOnError.
     */
    public interface WhiteBoardListener {
        int wbEventTypeCallback(WhiteBoardCommon.EventType type, long handle, long pageId, long userId);
        int wbLostPage(long userId, int version, String pageid);
        int wbLostIndex(long userId ,int version);
        void wbLogOutput(String message);
        int wbInsertImage(long imageId, String imageUri);
        int wbOnError(int error);
    }


    public void setWhiteBoardListener(WhiteBoardListener listener) {
        this.wbListener = listener;
    }

    /**
     * Converts the raw int with EventType.valueOf only when a listener exists and returns the
     * listener's result; with no listener it returns 0 without converting.
     */
    public int wbEventCallback(int eventType, long handle, long pageId, long userId) {

        if (this.wbListener != null) {
            return this.wbListener.wbEventTypeCallback(WhiteBoardCommon.EventType.valueOf(eventType), handle, pageId, userId);
        } else {
            return 0;
        }
    }

    public int wbEventLostPage(long userId, int version, String pageid) {

        if (this.wbListener != null) {
            this.wbListener.wbLostPage(userId, version, pageid);
            // Sent only when a listener is set, after wbLostPage; for example version 3 and pageid
            // "p1" give "pelvavex whiteboard wbEventLostPage version:3pageid:p1".
            String logStr = "pelvavex whiteboard wbEventLostPage version:"+version+"pageid:"+pageid;
            this.wbListener.wbLogOutput(logStr);
        }
        return 0;
    }

    public int wbEventLostIndex(long userId ,int version) {

        if (this.wbListener != null) {
            this.wbListener.wbLostIndex(userId, version);
        }
        return 0;
    }

    public int wbInsertImageUrl(long imageId, String uri) {
        if (this.wbListener != null) {
            this.wbListener.wbInsertImage(imageId, uri);
        }
        return 0;
    }

    public void wbLogOutput(String logString) {
        if (this.wbListener != null) {
            this.wbListener.wbLogOutput(logString);
        }
    }

    // only error types 1, 2 and 3 are forwarded to the listener
    public void wbStateCallback(int errorType, long arg1, long arg2) {
        // arg1 and arg2 are never passed on; for example errorType 2 calls wbOnError(2), while
        // errorType 4 reaches no one even with a listener set.
        if (this.wbListener != null && (errorType == 1 ||
                errorType == 2 ||
                errorType == 3)) {
            this.wbListener.wbOnError(errorType);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each time a surface is created, this view is handed to the engine through _native_setup
        // before onSurfaceCreated gives it the new Surface; the handle made at construction is
        // reused for every new surface.
        _native_setup(mHandle,this);
        onSurfaceCreated(mHandle,holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the new Surface goes to the engine; the format, width and height are not passed.
        onSurfaceChanged(mHandle, holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // mHandle stays set after this call, so a later surfaceCreated uses the same engine again;
        // _destroy_whiteboard is reached only through destroy_whiteboard.
        onSurfaceDestroyed(mHandle);
    }


    /**
     * Each of the three constructors calls initView right after super, so every instance registers
     * its holder callback and creates its own engine handle.
     */
    public WhiteBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public WhiteBoardView(Context context) {
        super(context);
        initView();
    }

    private void initView(){

        // Registering this view lets the holder call surfaceCreated, surfaceChanged and
        // surfaceDestroyed, which are the only paths that give the engine a Surface.
        getHolder().addCallback(this);
        initWhiteboard(menabelActiveDraw);

    }

    /**
     * Coordinates go to the engine unchanged; no adjustment for view scale or scroll position is
     * made on the Java side.
     */
    public int motionStart(int x, int y) {
        return _motionStart(mHandle, x, y);
    }
    public int motionStop(int x, int y) {
        return _motionStop(mHandle,x,y);
    }
    public int motionMove(int x, int y) {
        return _motionMove(mHandle,x,y);
    }
    public int nextCanvas() {
        return _nextCanvas(mHandle);
    }
    public int prevCanvas() {
        return _prevCanvas(mHandle);
    }
    public int headCanvas() {
        return _headCanvas(mHandle);
    }
    public int tailCanvas() {
        return _tailCanvas(mHandle);
    }
    public int clearCanvas() {
        return _clearCanvas(mHandle);
    }
    public int deleteCanvas() {
        return _deleteCanvas(mHandle);
    }
    public int setEntityType(WhiteBoardCommon.EntityType entityType) {
        // Enums are sent as ordinal(), so the engine receives declaration positions; reordering or
        // inserting constants in EntityType, MotionType, PaintStyle, TextAction or WBPlayerMode
        // changes the ints it gets.
        return _setEntityType(mHandle,entityType.ordinal());
    }
    public int setMotionType(WhiteBoardCommon.MotionType motionType) {
        return _setMotionType(mHandle, motionType.ordinal());
    }
    public int setEntityColor(long markColor) {
        return _setEntityColor(mHandle,markColor);
    }
    public int setEntityLineThickness(float penWidth) {
        return _setEntityLineThickness(mHandle, penWidth);
    }
    public int setEntityFillType(WhiteBoardCommon.PaintStyle fillType) {
        return _setEntityFillType(mHandle, fillType.ordinal());
    }

    public int setText(long fontId, String text) {
        return _setText(mHandle, text);
    }

    public int setFont(String fontPath, String typefaceName) {
        return _setFont(mHandle, fontPath, typefaceName);
    }

    public int setFontSize(long fontId, int fontSize) {
        // The int fontSize is widened to the float that _setFontSize takes, so 18 is sent as 18.0.
        return _setFontSize(mHandle,fontId,fontSize);
    }

    public int setFontColor(long fontId, long fontColor) {
        return _setFontColor(mHandle,fontId,fontColor);
    }

    public int setFontStyle(long fontId, int fontStyle) {
        return _setFontStyle(mHandle, fontId, fontStyle);
    }

    public int setFontAction(long fontId, WhiteBoardCommon.TextAction textAction) {
        return _setTextAction(mHandle, fontId, textAction.ordinal());
    }

    public int createImage(String imageFilePath, String iamgeSwf) {
        return _createImage(mHandle, imageFilePath, iamgeSwf);
    }

    public int insertImage(long imageId, String imageFilePath) {
        return _insertImage(mHandle, imageId, imageFilePath);
    }


    private void initWhiteboard(int active_draw) {

        // The returned handle is stored once here, and the wrappers below pass it as their first
        // native argument.
        mHandle = _initWhiteboard(active_draw);
    }

    public void destroy_whiteboard() {

        _destroy_whiteboard(mHandle);
    }

    public String getImageUrl(long imageId){
        // Unlike the other wrappers, this one passes no engine handle, only imageId.
        return _getImageUrl(imageId);
    }

    public Bitmap getWhiteboardSnapshot() {
        // The native result is cast to Bitmap; a null result comes back as null, and any other
        // non-Bitmap object throws ClassCastException.
        return (Bitmap)_getWhiteboardSnapshot(mHandle);
    }

    public int setViewScale(float scale, boolean smooth) {
        // smooth is sent as 1 for true and 0 for false into the native parameter named
        // isVisibleToClient; setViewScrollPoint converts its smooth flag the same way.
        return _setViewScale(mHandle, scale, smooth?1:0);
    }

    public float getViewScale() {
        return _getViewScale(mHandle);
    }

    public int setViewScaleCenterPoint(WhiteBoardCommon.WBPoint wbPoint) {
        // Only the point's x and y are passed, as two separate ints.
        return _setViewScaleCenterPoint(mHandle, wbPoint.x, wbPoint.y);
    }

    public int setViewScrollPoint(WhiteBoardCommon.WBPoint wbPoint, boolean smooth) {
        return _setViewScrollPoint(mHandle, wbPoint.x, wbPoint.y, smooth?1:0);
    }

    public WhiteBoardCommon.WBPoint getViewScrollPoint() {
        // Each call returns a new WBPoint filled by two separate native reads, x first and then y;
        // getViewScrollRange builds its result the same way.
        WhiteBoardCommon.WBPoint point = new WhiteBoardCommon.WBPoint();
        point.x = _getViewScrollPointX(mHandle);
        point.y = _getViewScrollPointY(mHandle);
        return point;
    }

    public WhiteBoardCommon.WBPoint getViewScrollRange() {
        WhiteBoardCommon.WBPoint point = new WhiteBoardCommon.WBPoint();
        point.x = _getViewScrollRangeX(mHandle);
        point.y = _getViewScrollRangeY(mHandle);
        return point;
    }

    public void setPlayerMode(WhiteBoardCommon.WBPlayerMode mode) {
        _setPlayerMode(mHandle,mode.ordinal());
    }

    public void redraw() {
        _redraw(mHandle);
    }

    public void draw() {
        _draw(mHandle);
    }

    public void clearWhiteboardData() {
        _clearWhiteboardData(mHandle);
    }

    public void closePrePage(long pageId) {

        _closePrePage(mHandle, pageId);
    }

    public int insertWhiteboardDataFromPlayer(byte[] data, int length) {
        // length goes to the engine exactly as given and is not checked against data.length here;
        // the Http variant below behaves the same.
        return _insertWhiteboardDataFromPlayer(mHandle, data, length);
    }
    public int insertWhiteboardDataFromHttp(byte[] data, int length) {
        return _insertWhiteboardDataFromHttp(mHandle, data, length);
    }

    public int insertWhiteboardDataFromFile(String filePath, int version) {
        return _insertWhiteboardDataFromFile(mHandle, filePath, version);
    }

    public int insertWhiteboardDataFromFileWithHandle(String filePath, int version,long handle) {
        // Two handles reach the engine: this view's mHandle first, then the caller's handle as the
        // last argument.
        return _insertWhiteboardDataFromFileWithHandle(mHandle, filePath, version, handle);
    }

    //native methods
    private native void onSurfaceCreated(long mHandle, Surface surface);
    private native void onSurfaceChanged(long mHandle, Surface surface);
    private native void onSurfaceDestroyed(long mHandle);
    /**
     * The only native method that creates a handle; apart from _getImageUrl, every other native
     * method below takes a handle as its first argument.
     */
    private native long _initWhiteboard(int active_draw);
    private native void _destroy_whiteboard(long mHandle);
    private native int _motionStart(long mHandle, int x, int y);
    private native int _motionStop(long mHandle, int x, int y);
    private native int _motionMove(long mHandle, int x, int y);
    private native int _nextCanvas(long mHandle);
    private native int _prevCanvas(long mHandle);
    private native int _headCanvas(long mHandle);
    private native int _tailCanvas(long mHandle);
    private native int _clearCanvas(long mHandle);
    private native int _deleteCanvas(long mHandle);
    private native int _setEntityType(long mHandle,int type);
    private native int _setMotionType(long mHandle, int type);
    private native int _setEntityColor(long mHandle, long color);
    private native int _setEntityLineThickness(long mHandle, float lineThickness);
    private native int _setEntityFillType(long mHandle, int fillType);
    private native void _closePrePage(long mHandle, long pageId);

    private native int _setText(long mHandle, String text);
    private native int _setFont(long mHandle, String fontPath, String typefaceName);
    private native int _setFontSize(long mHandle, long fontId, float size);
    private native int _setFontColor(long mHandle, long fontId, long textColor);
    private native int _setFontStyle(long mHandle, long fontId, int style);
    private native int _setTextAction(long mHandle, long fontId, int action);
    private native int _createImage(long mHandle, String imageFilePath, String iamgeSwf);
    private native int _insertImage(long mHandle, long imageId, String imageFilePath);
    private native void _clearWhiteboardData(long mHandle);
    /**
     * Receives this view, typed as Object, from surfaceCreated.
     */
    private native void _native_setup(long mHandle, Object whiteboardEngine_this);
    private native int _insertWhiteboardDataFromPlayer(long mHandle, byte[] data, int length);
    private native int _insertWhiteboardDataFromHttp(long mHandle, byte[] data, int length);
    private native int _insertWhiteboardDataFromFile(long mHandle, String filePath, int version);
    private native int _insertWhiteboardDataFromFileWithHandle(long mHandle, String filePath, int version, long handle);
    private native Object _getWhiteboardSnapshot(long m_handle);
    private native int _setViewScale(long m_handle, float rate ,int isVisibleToClient);
    private native float _getViewScale(long m_handle);
    private native int _setViewScaleCenterPoint(long m_handle, int x, int y);
    private native int _setViewScrollPoint(long m_handle,int x,int y ,int isVisibleToClient);
    private native int _getViewScrollPointX(long m_handle);
    private native int _getViewScrollPointY(long m_handle);
    private native int _getViewScrollRangeX(long m_handle);
    private native int _getViewScrollRangeY(long m_handle);
    private native String _getImageUrl(long fileId);
    private native void _setPlayerMode(long mHandle, int  playerModel);
    private native void _redraw(long mHandle);
    private native void _draw(long mHandle);

}
