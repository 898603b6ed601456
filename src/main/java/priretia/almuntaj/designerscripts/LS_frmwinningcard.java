/*
 * Lays out a card of chart, price fields and description from the screen width, height and scale,
 * after the library scales every view. The card height is the sum of four scaled view heights. The
 * chart and two half-width columns are stacked, each top read from the view above, and small pair
 * and time boxes are pinned to the chart's corners.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmwinningcard{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		// Uses the heights left by scaleAll, which this method never changes for these four views,
		// plus 30*scale: heights 200, 300, 50 and 50 with scale 2 give 200 + 400 + 60 = 660.
		views.get("pnlmain").vw.setHeight((int)(views.get("cdescription").vw.getHeight() + (views.get("cchart").vw.getHeight() + views.get("caction").vw.getHeight() + views.get("csl").vw.getHeight()) + 30.0*scale));
		views.get("cchart").vw.setLeft((int)((0.02)*width));
		views.get("cchart").vw.setWidth((int)(0.92*width - 0.02*width));
		views.get("cchart").vw.setTop((int)((0.05)*height));
		views.get("cread").vw.setLeft((int)((0.02)*width));
		views.get("cread").vw.setTop((int)((0.02)*height));
		views.get("caction").vw.setLeft((int)((0.02)*width));
		views.get("caction").vw.setWidth((int)(0.47*width - 0.02*width));
		// cprice starts a 2% gap right of caction and ends at 94% of the width. With width 1000,
		// caction spans 20 to 470, so cprice has left 490 and width 450.
		views.get("cprice").vw.setLeft((int)((views.get("caction").vw.getLeft() + views.get("caction").vw.getWidth() + 0.02*width)));
		views.get("cprice").vw.setWidth((int)(0.94*width - (views.get("caction").vw.getLeft() + views.get("caction").vw.getWidth() + 0.02*width)));
		views.get("csl").vw.setLeft((int)((0.02)*width));
		views.get("csl").vw.setWidth((int)(0.47*width - 0.02*width));
		views.get("ctp").vw.setLeft((int)((views.get("csl").vw.getLeft() + views.get("csl").vw.getWidth() + 0.02*width)));
		views.get("ctp").vw.setWidth((int)(0.94*width - (views.get("csl").vw.getLeft() + views.get("csl").vw.getWidth() + 0.02*width)));
		views.get("cdescription").vw.setLeft((int)((0.02)*width));
		views.get("cdescription").vw.setWidth((int)(0.92*width - 0.02*width));
		views.get("caction").vw.setTop((views.get("cchart").vw.getTop() + views.get("cchart").vw.getHeight()));
		views.get("cprice").vw.setTop((views.get("caction").vw.getTop()));
		views.get("csl").vw.setTop((views.get("caction").vw.getTop() + views.get("caction").vw.getHeight()));
		views.get("ctp").vw.setTop((views.get("cprice").vw.getTop() + views.get("cprice").vw.getHeight()));
		views.get("cdescription").vw.setTop((views.get("csl").vw.getTop() + views.get("csl").vw.getHeight()));
		views.get("cpromo").vw.setTop((views.get("ctime").vw.getTop() + views.get("ctime").vw.getHeight()));
		views.get("cpair").vw.setWidth((int)(150.0*scale));
		views.get("cpair").vw.setHeight((int)(50.0*scale));
		views.get("cpair").vw.setLeft((int)((views.get("cchart").vw.getLeft() + 1.0*scale)));
		views.get("cpair").vw.setTop((int)((0.05)*height));
		views.get("ctime").vw.setWidth((int)(150.0*scale));
		views.get("ctime").vw.setHeight((int)(30.0*scale));
		// ctime is right-aligned inside the chart with a 1*scale inset: width 1000 and scale 2
		// give a chart at 20 that is 900 wide, so ctime's left is 20 + 900 - 2 - 300 = 618.
		views.get("ctime").vw.setLeft((int)((views.get("cchart").vw.getLeft() + views.get("cchart").vw.getWidth() - 1.0*scale - views.get("ctime").vw.getWidth())));
		views.get("ctime").vw.setTop((int)((0.01)*height));
		// With the example heights above, cimgpromo is 660 - 200 = 460 high, the card's height
		// without its description.
		views.get("cimgpromo").vw.setHeight((views.get("pnlmain").vw.getHeight() - views.get("cdescription").vw.getHeight()));
}
}
