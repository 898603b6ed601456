/*
 * Sets the LayoutBuilder scale rate to 0.3 and scales every view; no view gets explicit positions.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int DesignerWidth, int DesignerHeight, float DesignerScale) {
		LayoutBuilder.setScaleRate(0.3);
  LayoutBuilder.scaleAll(views);

	}
}
