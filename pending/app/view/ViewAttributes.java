/*
 * Holds one view's bounds, transform values and custom attributes in a shared ConstraintState,
 * plus separate layout and motion attribute holders. Numeric attribute ids are routed to fields by
 * switch statements: render floats use ids 303 to 316, layout floats 600 to 602, layout strings
 * 603 and 604, and layout ints 605 to 612. The generic setValue methods try the render setters
 * first and the layout setters second, and each reports false when no id matches. getId resolves a
 * name to such an id through the attribute id table, then the layout id table.
 */
package app.view;

import app.attributes.ViewAttributeSource;

import java.util.Set;

import app.state.ConstraintState;
import app.layout.LayoutHost;

/**
 * List of supported attributes for a view that can have animatable attributes.
 */
public class ViewAttributes implements ViewAttributeSource {
	public static final int ROTATE_NONE = 0;
	public static final int UNSET = -1;
	public static final int ROTATE_PORTRAIT_OF_RIGHT = 1;
	private static final int INTERNAL_MATCH_CONSTRAINT = -3;
	private static final int INTERNAL_WRAP_CONTENT = -2;
	private static final int INTERNAL_MATCH_PARENT = -1;
	public static final int VISIBILITY_MODE_NORMAL = 0;
	public static final int ROTATE_RIGHT_OF_PORTRAIT = 3;
	public static final int ROTATE_LEFT_OF_PORTRAIT = 4;
	public static final int ROTATE_PORTRAIT_OF_LEFT = 2;
	private static final int INTERNAL_WRAP_CONTENT_CONSTRAINED = -4;
	/**
	 * Several constants share a value: WRAP_CONTENT and INTERNAL_WRAP_CONTENT are both -2,
	 * MATCH_PARENT, FILL_PARENT, INTERNAL_MATCH_PARENT and UNSET are all -1, and MATCH_CONSTRAINT,
	 * VISIBLE and PARENT_ID are all 0, so a stored number cannot show which name was meant.
	 */
	public static final int WRAP_CONTENT = -2;

	public static final int FILL_PARENT = -1;
	public static final int GONE_UNSET = Integer.MIN_VALUE;

	public static final int MATCH_PARENT = -1;
	public static final int VISIBILITY_MODE_IGNORE = 1;
	public static final int MATCH_CONSTRAINT = 0;
	public static final int PARENT_ID = 0;
	public static final int INVISIBLE = 4;
	public static final int VISIBLE = 0;
	public static final int MATCH_CONSTRAINT_WRAP = 1;
	/**
	 * The two translations live on this object, not in renderState, so ids 315 and 316 read and
	 * write here, and replacing renderState leaves them unchanged.
	 */
	private float translationY;
	float translationX;


	/**
	 * All of the absolute attributes to render the view.
	 */
	ConstraintState renderState = new ConstraintState();

	/**
	 * -- layout attributes
	 */
	LayoutAttributes layoutAttributes = new LayoutAttributes();
	/**
	 * Starts with motionType 4 and duration 1, which getMotionType and getMotionDuration return
	 * until they are changed.
	 */
	MotionAttributes motionAttributes = new MotionAttributes();

	public ViewAttributes() {
	}

	/**
	 * Keeps the given state object itself, so every setter below writes into the caller's
	 * ConstraintState. If null is passed, applyBounds replaces it, but the other accessors
	 * dereference it first.
	 */
	public ViewAttributes(ConstraintState constraintState) {
		renderState = constraintState;
	}

	/**
	 * Ids outside the listed cases, 307 for example, fall through to NaN. Callers must test the
	 * result with Float.isNaN, because NaN never equals itself.
	 */
	public float getFloatAttribute(int id) {
		// attribute ids as resolved by ViewAttributeSource
		switch (id) {
			case 310:
				return renderState.alpha;
			case 304:
				return renderState.pivotY;
			case 305:
				return renderState.pivotX;
			case 306:
				return renderState.rotation;
			case 313:
				return renderState.scaleX;
			case 314:
				return renderState.scaleY;
			case 308:
				return renderState.translationZ;
			case 316:
				return translationX;
			case 315:
				return translationY;
			case 309:
				return renderState.elevation;
			case 312:
				return renderState.transformY;
			case 311:
				return renderState.transformX;
			case 303:
				return renderState.value;
		}
		return Float.NaN;
	}

	public int getMotionType() {
		return motionAttributes.motionType;
	}

	public ConstraintState getRenderState() {
		return renderState;
	}

	/**
	 * Derived from the edges, for example left 10 and right 50 give 40. Nothing stops right from
	 * being below left, so the result can be negative.
	 */
	public int getWidth() {
		return renderState.right - renderState.left;
	}

	public int getLeft() {
		return renderState.left;
	}

	public int getTop() {
		return renderState.top;
	}

	public void layout(int left, int top, int right, int bottom) {
		applyBounds(left, top, right, bottom);
	}

	/**
	 * Recreates the state when it is null, which can only happen after the one-argument
	 * constructor received null, so bounds can still be stored.
	 */
	public void applyBounds(int left, int top, int right, int bottom) {
		if (renderState == null) {
			renderState = new ConstraintState((LayoutHost) null);
		}
		renderState.left = left;
		renderState.top = top;
		renderState.right = right;
		renderState.bottom = bottom;
	}

	/**
	 * The four typed setters pass the label and id straight to renderState's custom value store.
	 * getCustomValue and getCustomNames read that same store.
	 */
	public void setFloatAttribute(String detailLabel, int id, float value) {
		renderState.setCustomFloat(detailLabel, id, value);
	}

	public void setIntAttribute(String detailLabel, int id, int value) {
		renderState.setCustomInt(detailLabel, id, value);
	}

	public void setStringAttribute(String detailLabel, int id, String value) {
		renderState.setCustomString(detailLabel, id, value);
	}

	public void setBooleanAttribute(String detailLabel, int id, boolean value) {
		renderState.setCustomBoolean(detailLabel, id, value);
	}

	public void setCustomFloats(CustomAttribute attribute, float[] floats) {
		// Only the first element is stored, under fixed id 901 and keyed by the attribute's name.
		// An empty array throws ArrayIndexOutOfBoundsException.
		renderState.setCustomFloat(attribute.name, 901, floats[0]);
	}

	public void setScaleX(float f) {
		renderState.scaleX = f;
	}

	public void setScaleY(float f) {
		renderState.scaleY = f;
	}

	public void setTranslationZ(float f) {
		renderState.translationZ = f;
	}

	public void setElevation(float f) {
		renderState.elevation = f;
	}

	public void setAlphaValue(float f) {
		renderState.alpha = f;
	}

	public void setTransformX(float f) {
		renderState.transformX = f;
	}

	public void setTransformY(float f) {
		renderState.transformY = f;
	}

	public void setPivotY(float f) {
		renderState.pivotY = f;
	}

	public void setPivotX(float f) {
		renderState.pivotX = f;
	}

	public void setRotation(float value) {
		renderState.rotation = value;
	}

	/**
	 * Uses the same id-to-field mapping as getFloatAttribute, so a value written here reads back
	 * under the same id. Returning false lets setIntValue and setFloatValue go on to the layout
	 * setters.
	 */
	public boolean setFloatById(int id, float value) {
		switch (id) {
			case 310:
				renderState.alpha = value;
				break;
			case 304:
				renderState.pivotY = value;
				break;
			case 305:
				renderState.pivotX = value;
				break;
			case 306:
				renderState.rotation = value;
				break;
			case 313:
				renderState.scaleX = value;
				break;
			case 314:
				renderState.scaleY = value;
				break;
			case 308:
				renderState.translationZ = value;
				break;
			case 316:
				translationX = value;
				break;
			case 315:
				translationY = value;
				break;
			case 309:
				renderState.elevation = value;
				break;
			case 312:
				renderState.transformY = value;
				break;
			case 311:
				renderState.transformX = value;
				break;
			case 303:
				renderState.value = value;
				break;
			default:
				return false;
		}
		return true;
	}

	public boolean setLayoutFloatById(int id, float value) {
		switch (id) {
			case 600:
				layoutAttributes.bias = value;
				break;
			case 601:
				layoutAttributes.horizontalBias = value;
				break;
			case 602:
				layoutAttributes.verticalBias = value;
				break;
			default:
				return false;
		}
		return true;
	}

	/**
	 * Only integer layout fields are listed here; the bias ids 600 to 602 return false, so an int
	 * aimed at them is not stored.
	 */
	public boolean setLayoutIntById(int id, int value) {
		switch (id) {
			case 606:
				layoutAttributes.maxHeight = value;
				break;
			case 607:
				layoutAttributes.maxWidth = value;
				break;
			case 608:
				layoutAttributes.minHeight = value;
				break;
			case 609:
				layoutAttributes.minWidth = value;
				break;
			case 610:
				layoutAttributes.widthConstrained = value;
				break;
			case 611:
				layoutAttributes.heightConstrained = value;
				break;
			case 612:
				layoutAttributes.resizeMode = value;
				break;
			case 605:
				layoutAttributes.visibility = value;
				break;
			default:
				return false;
		}
		return true;

	}

	@Override
	public int getId(String value) {
		// A result other than -1 from the attribute table is returned at once. Otherwise the
		// layout table's answer is returned unchanged, including its own value for an unknown
		// name.
		int rid = ViewAttributeSource.AttributeIds.getId(value);
		if (rid != -1) return rid;
		rid = ViewAttributeSource.LayoutIds.getId(value);
		return rid;
	}

	public boolean setLayoutStringById(int id, String value) {
		switch (id) {
			case 603:
				layoutAttributes.chain = value;
				break;
			case 604:
				layoutAttributes.data = value;
				break;
			default:
				return false;

		}
		return true;
	}

	@Override
	public boolean setIntValue(int motionAttrID, int element) {
		// The int is widened to float for the render setters. Because || short-circuits, the
		// layout setter runs only when no render id matched. For example id 310 with 1 sets alpha
		// to 1.0f, and id 606 sets maxHeight.
		return setFloatById(motionAttrID, element) || setLayoutIntById(motionAttrID, element);
	}

	public void setMotionType(int motionType) {
		this.motionAttributes.motionType = motionType;
	}

	@Override
	public boolean setFloatValue(int motionAttrID, float element) {
		// Layout int ids such as 605 match neither setter, so a float sent to them returns false.
		if (setFloatById(motionAttrID, element)) return true;
		return setLayoutFloatById(motionAttrID, element);
	}

	@Override
	public boolean setBooleanValue(int motionAttrID, boolean element) {
		// No boolean attribute ids are mapped, so this reports false for every id.
		return false;
	}

	@Override
	public boolean setStringValue(int motionAttrID, String element) {
		return setLayoutStringById(motionAttrID, element);
	}

	/**
	 * Return the attributes for the indexed child view; always null here.
	 *
	 * @param index index of the child
	 * @return a child view of this view.
	 */
	public ViewAttributes getChild(int index) {
		return null;
	}

	/**
	 * Get the animation duration.
	 */
	public float getMotionDuration() {
		return motionAttributes.duration;
	}

	/**
	 * Return the bottom.
	 */
	public int getBottom() {
		return renderState.bottom;
	}

	/**
	 * Get an object that represents a custom value.
	 *
	 * @param name The name of the value to retrieve. This name matches a custom attribute name.
	 */
	public CustomValue getCustomValue(String name) {
		return renderState.getCustomValue(name);
	}

	/**
	 * Get all of the custom names.
	 */
	public Set<String> getCustomNames() {
		return renderState.getCustomNames();
	}

	/**
	 * Computed like getWidth, from bottom minus top; for example top 20 and bottom 80 give 60.
	 */
	public int getHeight() {
		return renderState.bottom - renderState.top;
	}

	/**
	 * Return the left edge of the view.
	 */
	public int getX() {
		return renderState.left;
	}

	/**
	 * Get the name of the view.
	 */
	public String getName() {
		return renderState.getName();
	}

	/**
	 * Return the view parent; always null here.
	 *
	 * @return attributes for the parent view.
	 */
	public ViewAttributes getParent() {
		return null;
	}

	public float getScaleX() {
		return renderState.scaleX;
	}

	public float getScaleY() {
		return renderState.scaleY;
	}

	public int getRight() {
		return renderState.right;
	}

	public float getTranslationZ() {
		return renderState.translationZ;
	}

	public float getElevation() {
		return renderState.elevation;
	}

	public float getAlphaValue() {
		return renderState.alpha;
	}

	public float getTransformX() {
		return renderState.transformX;
	}

	public float getTransformY() {
		return renderState.transformY;
	}

	public int getY() {
		return renderState.top;
	}

	public float getPivotY() {
		return renderState.pivotY;
	}

	public float getPivotX() {
		return renderState.pivotX;
	}

	public float getRotation() {
		return renderState.rotation;
	}

	@Override
	public String toString() {
		// Prints the four edges in order, for example "0, 0, 100, 50".
		return renderState.left + ", " + renderState.top + ", " + renderState.right + ", " + renderState.bottom;
	}

	/**
	 * Of these fields this class only reads motionType and duration; progress starts as NaN.
	 */
	public static class MotionAttributes {
		public int motionType = 4;
		public int motionMode = 0;
		public float duration = 1f;
		public float progress = Float.NaN;
	}

	/**
	 * The defaults differ per field: widthConstrained starts at -1 but heightConstrained at -3,
	 * and maxHeight and minHeight start at 0 while maxWidth and minWidth start at -1. Code that
	 * reads these fields cannot assume a single shared "unset" marker.
	 */
	public static class LayoutAttributes {
		private static final int MODE_WRAP = -2;
		private static final int MODE_UNSET = -1;
		private static final int MODE_REFERENCE = -3;


		public int visibility = -1;

		public int maxHeight = 0;

		public String chain = null;
		public int maxWidth = -1;
		public int minHeight = 0;
		/**
		 * The three bias fields start as NaN until setLayoutFloatById sets them, so reads need
		 * Float.isNaN.
		 */
		public float bias = Float.NaN;
		public int minWidth = -1;

		public float horizontalBias = Float.NaN;
		public float verticalBias = Float.NaN;

		public int widthConstrained = -1;
		public String data = null;
		public int heightConstrained = -3;
		public int resizeMode = -1;
	}
}
