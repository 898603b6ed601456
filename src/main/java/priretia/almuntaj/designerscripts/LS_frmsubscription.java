/*
 * Positions the views of one screen from the screen's width, height and scale. The library first
 * scales every view, then a header bar across the top 9% of the height gets a square menu button
 * and a title, a main panel fills the rest, and three rows of image, label and button sit between
 * 27% and 76% of the height. Views placed from another view's values come after that view, so the
 * order of the statements matters. Every name looked up must be in the map, or the .vw access
 * throws a NullPointerException.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsubscription{

/**
 * Each coordinate is a fraction of the full width or height, and the (int) cast truncates toward
 * zero. Properties set here overwrite what scaleAll gave them, while unset ones, such as
 * btbrowse's width and height, keep their scaled values.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("paction").vw.setLeft((int)((0)*width));
		views.get("paction").vw.setWidth((int)((1 - 0)*width));
		views.get("paction").vw.setTop((int)((0)*height));
		views.get("paction").vw.setHeight((int)((.09 - 0)*height));
		// The button is a square 1/2.5 of the bar's height, centred with integer halves: with
		// height 1000 the bar is 90, the button is 36 by 36, and its top is 0 + 45 - 18 = 27.
		views.get("btactionmenu").vw.setHeight((int)(views.get("paction").vw.getHeight()/2.5));
		views.get("btactionmenu").vw.setWidth(views.get("btactionmenu").vw.getHeight());
		views.get("btactionmenu").vw.setTop((views.get("paction").vw.getTop() + views.get("paction").vw.getHeight()/2 - views.get("btactionmenu").vw.getHeight()/2));
		views.get("btactionmenu").vw.setLeft((int)((0.04)*width));
		views.get("pinvisivelmain").vw.setLeft((int)((0)*width));
		views.get("pinvisivelmain").vw.setWidth((int)((.2 - 0)*width));
		views.get("pinvisivelmain").vw.setTop((int)((0)*height));
		views.get("pinvisivelmain").vw.setHeight((int)((.09 - 0)*height));
		views.get("lbmaintitle").vw.setLeft((int)((0.2)*width));
		views.get("lbmaintitle").vw.setWidth((int)(0.8*width - 0.2*width));
		views.get("lbmaintitle").vw.setTop((int)((0)*height));
		views.get("lbmaintitle").vw.setHeight((int)(views.get("paction").vw.getHeight() - 0.0*height));
		views.get("pmain").vw.setLeft((int)((0)*width));
		views.get("pmain").vw.setWidth((int)((1 - 0)*width));
		// The main panel starts at the bar's bottom edge and takes the remaining height, so with
		// height 1000 it has top 90 and height 910.
		views.get("pmain").vw.setTop((views.get("paction").vw.getTop() + views.get("paction").vw.getHeight()));
		views.get("pmain").vw.setHeight((int)(1.0*height - (views.get("paction").vw.getTop() + views.get("paction").vw.getHeight())));
		views.get("lbsubscription").vw.setLeft((int)((0.02)*width));
		views.get("lbsubscription").vw.setWidth((int)(0.98*width - 0.02*width));
		views.get("lbsubscription").vw.setTop((int)((0.02)*height));
		views.get("lbsubscription").vw.setHeight((int)(.25*height - 0.02*height));
		// btbrowse is offset by half the width that pmain leaves around lbsubscription and sits
		// directly under the label. With width and height 1000 the label is 960 wide, 230 high and
		// at top 20, which gives the button left 20 and top 250.
		views.get("btbrowse").vw.setLeft((int)((views.get("pmain").vw.getWidth() - views.get("lbsubscription").vw.getWidth())/2.0));
		views.get("btbrowse").vw.setTop((views.get("lbsubscription").vw.getTop() + views.get("lbsubscription").vw.getHeight()));
		views.get("img1m").vw.setLeft((int)((0.05)*width));
		views.get("img1m").vw.setWidth((int)(0.25*width - 0.05*width));
		views.get("img3m").vw.setLeft((int)((0.05)*width));
		views.get("img3m").vw.setWidth((int)(0.25*width - 0.05*width));
		views.get("img6m").vw.setLeft((int)((0.05)*width));
		views.get("img6m").vw.setWidth((int)(0.25*width - 0.05*width));
		// Each row is 15% of the height with 2% gaps (27–42, 44–59, 61–76), and the label and
		// button columns below reuse the same bands.
		views.get("img1m").vw.setTop((int)((0.27)*height));
		views.get("img1m").vw.setHeight((int)(.42*height - 0.27*height));
		views.get("img3m").vw.setTop((int)((0.44)*height));
		views.get("img3m").vw.setHeight((int)(.59*height - 0.44*height));
		views.get("img6m").vw.setTop((int)((0.61)*height));
		views.get("img6m").vw.setHeight((int)(.76*height - 0.61*height));
		views.get("lb1m").vw.setLeft((int)((0.3)*width));
		views.get("lb1m").vw.setWidth((int)(0.7*width - 0.3*width));
		views.get("lb3m").vw.setLeft((int)((0.3)*width));
		views.get("lb3m").vw.setWidth((int)(0.7*width - 0.3*width));
		views.get("lb6m").vw.setLeft((int)((0.3)*width));
		views.get("lb6m").vw.setWidth((int)(0.7*width - 0.3*width));
		views.get("lb1m").vw.setTop((int)((0.27)*height));
		views.get("lb1m").vw.setHeight((int)(.42*height - 0.27*height));
		views.get("lb3m").vw.setTop((int)((0.44)*height));
		views.get("lb3m").vw.setHeight((int)(.59*height - 0.44*height));
		views.get("lb6m").vw.setTop((int)((0.61)*height));
		views.get("lb6m").vw.setHeight((int)(.76*height - 0.61*height));
		views.get("bt1m").vw.setLeft((int)((0.75)*width));
		views.get("bt1m").vw.setWidth((int)(0.95*width - 0.75*width));
		views.get("bt3m").vw.setLeft((int)((0.75)*width));
		views.get("bt3m").vw.setWidth((int)(0.95*width - 0.75*width));
		views.get("bt6m").vw.setLeft((int)((0.75)*width));
		views.get("bt6m").vw.setWidth((int)(0.95*width - 0.75*width));
		views.get("bt1m").vw.setTop((int)((0.27)*height));
		views.get("bt1m").vw.setHeight((int)(.42*height - 0.27*height));
		views.get("bt3m").vw.setTop((int)((0.44)*height));
		views.get("bt3m").vw.setHeight((int)(.59*height - 0.44*height));
		views.get("bt6m").vw.setTop((int)((0.61)*height));
		views.get("bt6m").vw.setHeight((int)(.76*height - 0.61*height));
		views.get("viewsubscriptions").vw.setLeft((int)((0.02)*width));
		views.get("viewsubscriptions").vw.setWidth((int)(0.98*width - 0.02*width));
		views.get("viewsubscriptions").vw.setTop((int)((0.26)*height));
		views.get("viewsubscriptions").vw.setHeight((int)(.9*height - 0.26*height));
		// The loading image is 35% wide and 20% high, and its equal 32.5% side margins centre it
		// horizontally.
		views.get("imgloading").vw.setTop((int)((0.35)*height));
		views.get("imgloading").vw.setHeight((int)(.55*height - 0.35*height));
		views.get("imgloading").vw.setLeft((int)((0.325)*width));
		views.get("imgloading").vw.setWidth((int)(0.675*width - 0.325*width));
}
}
