/*
 * Scales all views, then makes pnlcolors a square centred horizontally and lays pnloverlay exactly
 * over it.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_wheelpicker {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int DesignerWidth, int DesignerHeight, float DesignerScale) {
		LayoutBuilder.setScaleRate(0.3);
  LayoutBuilder.scaleAll(views);
  // The smaller side becomes the square's edge after a round trip through a string. A 300 by 200
  // panel becomes 200 by 200, and with DesignerWidth 480 its left is 240 - 100 = 140.
  String wsize = BA.NumberToString(Math.min(views.get("pnlcolors").vw.getWidth(),views.get("pnlcolors").vw.getHeight()));
  views.get("pnlcolors").vw.setWidth((int)Double.parseDouble(wsize));
  views.get("pnlcolors").vw.setHeight((int)Double.parseDouble(wsize));
  views.get("pnlcolors").vw.setLeft((int)(0.5d*DesignerWidth-views.get("pnlcolors").vw.getWidth()/2));
  views.get("pnloverlay").vw.setLeft(views.get("pnlcolors").vw.getLeft());
  // The right edge minus the left edge reduces to pnlcolors' width, and the height expression
  // reduces to its height.
  views.get("pnloverlay").vw.setWidth((views.get("pnlcolors").vw.getLeft()+views.get("pnlcolors").vw.getWidth()-views.get("pnlcolors").vw.getLeft()));
  views.get("pnloverlay").vw.setTop(views.get("pnlcolors").vw.getTop());
  views.get("pnloverlay").vw.setHeight((views.get("pnlcolors").vw.getTop()+views.get("pnlcolors").vw.getHeight()-views.get("pnlcolors").vw.getTop()));

	}
}
