/*
 * Sizes the views of a screen with the same structure as the signal screen. A top bar is 9% of
 * height tall, with a square menu button centred vertically in it and title and menu areas to its
 * right. A main area fills the height left under the bar. It holds a chart, a description box and
 * a column of four boxes chained below a time box. Each later geometry value is computed from
 * views already placed, which fixes the order of the statements. A key that is absent from the map
 * yields null, and the following call throws.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmshowtrades {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The scale rate is set before scaleAll, and the edits that follow then replace the scaled
		// left, top, width or height of each view they touch.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//layout edits
		views.get("paction").vw.setLeft((int)(0*width));
		views.get("paction").vw.setWidth((int)(1*width - 0*width));
		views.get("paction").vw.setTop((int)(0*height));
		views.get("paction").vw.setHeight((int)(0.09*height - 0*height));
		// The button is a square whose side is the bar height over 2.5, truncated to an int.
		views.get("btactionmenu").vw.setHeight((int)(views.get("paction").vw.getHeight()/2.5));
		views.get("btactionmenu").vw.setWidth((int)(views.get("btactionmenu").vw.getHeight()));
		// The button is centred in the bar using integer halves, for example top 0 + 172/2 - 68/2
		// = 52.
		views.get("btactionmenu").vw.setTop((int)(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight()/2-views.get("btactionmenu").vw.getHeight()/2));
		views.get("btactionmenu").vw.setLeft((int)(0.04*width));
		views.get("pinvisivelmain").vw.setLeft((int)(0*width));
		views.get("pinvisivelmain").vw.setWidth((int)(0.2*width - 0*width));
		views.get("pinvisivelmain").vw.setTop((int)(0*height));
		views.get("pinvisivelmain").vw.setHeight((int)(0.09*height - 0*height));
		views.get("mnumain").vw.setLeft((int)(0.2*width));
		views.get("mnumain").vw.setWidth((int)(1*width - 0.2*width));
		views.get("mnumain").vw.setTop((int)(0*height));
		views.get("mnumain").vw.setHeight((int)(views.get("paction").vw.getHeight() - 0*height));
		views.get("lbmaintitle").vw.setLeft((int)(0.2*width));
		views.get("lbmaintitle").vw.setWidth((int)(0.75*width - 0.2*width));
		views.get("lbmaintitle").vw.setTop((int)(0*height));
		views.get("lbmaintitle").vw.setHeight((int)(views.get("paction").vw.getHeight() - 0*height));
		views.get("pmain").vw.setLeft((int)(0*width));
		views.get("pmain").vw.setWidth((int)(1*width - 0*width));
		views.get("pmain").vw.setTop((int)(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight()));
		// With height 1920 the bar ends at 172, so the main area is 1748 tall.
		views.get("pmain").vw.setHeight((int)(1*height - (views.get("paction").vw.getTop()+views.get("paction").vw.getHeight())));
		views.get("cdescription").vw.setTop((int)(0.9*height - (views.get("cdescription").vw.getHeight())));
		views.get("cchart").vw.setLeft((int)(0.02*width));
		views.get("cchart").vw.setWidth((int)(0.98*width - 0.02*width));
		views.get("cchart").vw.setTop((int)(1.0*scale));
		// The chart fills the main area's height except for the description box and a 5*scale
		// margin.
		views.get("cchart").vw.setHeight((int)((views.get("pmain").vw.getHeight() - views.get("cdescription").vw.getHeight() - 5.0*scale)));	
		views.get("cpair").vw.setWidth((int)(150.0*scale));
		views.get("cpair").vw.setHeight((int)(50.0*scale));
		// The pair box is offset 1*scale from the chart's corner, so the chart must be positioned
		// first.
		views.get("cpair").vw.setTop((int)(views.get("cchart").vw.getTop() + 1.0*scale));
		views.get("cpair").vw.setLeft((int)(views.get("cchart").vw.getLeft() + 1.0*scale));
		views.get("ctime").vw.setWidth((int)(150.0*scale));
		views.get("ctime").vw.setHeight((int)(30.0*scale));
		views.get("ctime").vw.setTop((int)(2.0*scale));
		// The time box hugs the main area's right edge less 5*scale, at 615 for width 1080 and
		// scale 3 with a 450-wide box.
		views.get("ctime").vw.setLeft((int)((views.get("pmain").vw.getWidth() + views.get("pmain").vw.getLeft()- 5.0*scale - views.get("ctime").vw.getWidth())));
		// The right column spans 68% to 98% of width, roughly 324 pixels when width is 1080.
		views.get("caction").vw.setLeft((int)(0.68*width));
		views.get("caction").vw.setWidth((int)(0.98*width - 0.68*width));
		views.get("cprice").vw.setLeft((int)(0.68*width));
		views.get("cprice").vw.setWidth((int)(0.98*width - 0.68*width));
		views.get("csl").vw.setLeft((int)(0.68*width));
		views.get("csl").vw.setWidth((int)(0.98*width - 0.68*width));
		views.get("ctp").vw.setLeft((int)(0.68*width));
		views.get("ctp").vw.setWidth((int)(0.98*width - 0.68*width));
		views.get("cdescription").vw.setLeft((int)(0.02*width));
		views.get("cdescription").vw.setWidth((int)(0.98*width - 0.02*width));
		// This starts a chain in which each box's top is the previous box's bottom, with heights
		// kept from scaling. At scale 3 caction starts at 6 + 90 = 96.
		views.get("caction").vw.setTop((int)(views.get("ctime").vw.getTop() + views.get("ctime").vw.getHeight()));
		views.get("cprice").vw.setTop((int)(views.get("caction").vw.getTop() + views.get("caction").vw.getHeight()));
		views.get("csl").vw.setTop((int)(views.get("cprice").vw.getTop() + views.get("cprice").vw.getHeight()));
		views.get("ctp").vw.setTop((int)(views.get("csl").vw.getTop() + views.get("csl").vw.getHeight()));
	}
}
