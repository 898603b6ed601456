/*
 * Lays out a card with a chart on the left, a pair box in the chart's corner, and a column from
 * 64% to 94% of width where four boxes stack under a time box. A description box sits under the
 * chart. The panel's and the chart's heights are taken from other views' heights as they stand
 * when each line runs, so moving statements changes which values are read.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmsignalscard {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// This line runs before the chart's height is recomputed, so the panel uses the chart
		// height left by scaling, plus the description height and 48*scale.
		views.get("pnlmain").vw.setHeight((int)(views.get("cchart").vw.getHeight() + views.get("cdescription").vw.getHeight() + 48.0*scale));	
		views.get("cchart").vw.setLeft((int)(0.02*width));
		views.get("cchart").vw.setWidth((int)(0.62*width - 0.02*width));
		// The chart height is the sum of five box heights at this point. ctime only gets its
		// 30*scale height further down, so the sum uses its earlier height.
		views.get("cchart").vw.setHeight((int)((views.get("caction").vw.getHeight() + views.get("cprice").vw.getHeight() + views.get("csl").vw.getHeight() + views.get("ctime").vw.getHeight() + views.get("ctp").vw.getHeight())));	
		views.get("cchart").vw.setTop((int)(0.05*height));
		views.get("cread").vw.setLeft((int)(0.02*width));
		views.get("cread").vw.setTop((int)(0.02*height));
		views.get("cpair").vw.setWidth((int)(150.0*scale));
		views.get("cpair").vw.setHeight((int)(50.0*scale));
		views.get("cpair").vw.setTop((int)(views.get("cchart").vw.getTop() + 1.0*scale));
		views.get("cpair").vw.setLeft((int)(views.get("cchart").vw.getLeft() + 1.0*scale));
		views.get("ctime").vw.setWidth((int)(150.0*scale));
		views.get("ctime").vw.setHeight((int)(30.0*scale));
		views.get("ctime").vw.setTop((int)(2.0*scale));
		// The time box is right-aligned 15*scale inside the panel: a panel 1000 wide at left 0
		// with scale 2 gives 1000 - 30 - 300 = 670.
		views.get("ctime").vw.setLeft((int)((views.get("pnlmain").vw.getWidth() + views.get("pnlmain").vw.getLeft()- 15.0*scale - views.get("ctime").vw.getWidth())));
		views.get("caction").vw.setLeft((int)(0.64*width));
		views.get("caction").vw.setWidth((int)(0.94*width - 0.64*width));
		views.get("cprice").vw.setLeft((int)(0.64*width));
		views.get("cprice").vw.setWidth((int)(0.94*width - 0.64*width));
		views.get("csl").vw.setLeft((int)(0.64*width));
		views.get("csl").vw.setWidth((int)(0.94*width - 0.64*width));
		views.get("ctp").vw.setLeft((int)(0.64*width));
		views.get("ctp").vw.setWidth((int)(0.94*width - 0.64*width));
		views.get("cdescription").vw.setLeft((int)(0.02*width));
		views.get("cdescription").vw.setWidth((int)(0.92*width - 0.02*width));
		// Each box's top is the bottom of the box above it, starting under the time box, so this
		// order must be kept.
		views.get("caction").vw.setTop((int)(views.get("ctime").vw.getTop() + views.get("ctime").vw.getHeight()));
		views.get("cprice").vw.setTop((int)(views.get("caction").vw.getTop() + views.get("caction").vw.getHeight()));
		views.get("csl").vw.setTop((int)(views.get("cprice").vw.getTop() + views.get("cprice").vw.getHeight()));
		views.get("ctp").vw.setTop((int)(views.get("csl").vw.getTop() + views.get("csl").vw.getHeight()));
		// The description box begins at the chart's bottom edge, which requires the chart's top
		// and height to be final.
		views.get("cdescription").vw.setTop((int)(views.get("cchart").vw.getTop() + views.get("cchart").vw.getHeight()));
		// cpromo shares caction's top, since both start at the bottom of the time box.
		views.get("cpromo").vw.setTop((int)(views.get("ctime").vw.getTop() + views.get("ctime").vw.getHeight()));
	}
}
