/*
 * Lays out the main screen after LayoutBuilder scales every view at rate 0.3. Most edges are
 * fractions of DesignerWidth or DesignerHeight, but several views are placed from others already
 * set here, so the statements must keep this order. A key missing from the map makes views.get
 * return null and throws a NullPointerException.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_main {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int DesignerWidth, int DesignerHeight, float DesignerScale) {
		LayoutBuilder.setScaleRate(0.3);
  // Heights that are read below but never set here, such as btregister's, are the values left
  // after this scaling.
  LayoutBuilder.scaleAll(views);
  views.get("paction").vw.setLeft((int)(0d*DesignerWidth));
  views.get("paction").vw.setWidth((int)(1d*DesignerWidth-0d*DesignerWidth));
  views.get("paction").vw.setTop((int)(0d*DesignerHeight));
  views.get("paction").vw.setHeight((int)(0.09d*DesignerHeight-0d*DesignerHeight));
  // The button is square, at 40% of paction's height. With DesignerHeight 2000, paction is 180
  // high, the button is 180 / 2.5 = 72, and its top is 0 + 90 - 36 = 54, which centres it
  // vertically.
  views.get("btactionmenu").vw.setHeight((int)(views.get("paction").vw.getHeight()/2.5));
  views.get("btactionmenu").vw.setWidth(views.get("btactionmenu").vw.getHeight());
  views.get("btactionmenu").vw.setTop(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight()/2-views.get("btactionmenu").vw.getHeight()/2);
  views.get("btactionmenu").vw.setLeft((int)(0.04d*DesignerWidth));
  views.get("pinvisivelmain").vw.setLeft((int)(0d*DesignerWidth));
  views.get("pinvisivelmain").vw.setWidth((int)(0.2d*DesignerWidth-0d*DesignerWidth));
  views.get("pinvisivelmain").vw.setTop((int)(0d*DesignerHeight));
  views.get("pinvisivelmain").vw.setHeight((int)(0.09d*DesignerHeight-0d*DesignerHeight));
  views.get("lbmaintitle").vw.setLeft((int)(0.2d*DesignerWidth));
  views.get("lbmaintitle").vw.setWidth((int)(0.8d*DesignerWidth-0.2d*DesignerWidth));
  views.get("lbmaintitle").vw.setTop((int)(0d*DesignerHeight));
  views.get("lbmaintitle").vw.setHeight((int)(views.get("paction").vw.getHeight()-0d*DesignerHeight));
  views.get("pmain").vw.setLeft((int)(0d*DesignerWidth));
  views.get("pmain").vw.setWidth((int)(1d*DesignerWidth-0d*DesignerWidth));
  // pmain starts at paction's bottom edge and fills the rest: with a 180 bar and DesignerHeight
  // 2000, it has top 180 and height 1820.
  views.get("pmain").vw.setTop((int)(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight()));
  views.get("pmain").vw.setHeight((int)(1d*DesignerHeight-(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight())));
  views.get("lbtitlebar").vw.setLeft((int)(0.1d*DesignerWidth));
  views.get("lbtitlebar").vw.setWidth((int)(0.9d*DesignerWidth-0.1d*DesignerWidth));
  views.get("lbtitlebar").vw.setTop((int)(0.05d*DesignerHeight));
  views.get("lbtitlebar").vw.setHeight((int)(0.25d*DesignerHeight-0.05d*DesignerHeight));
  // imglogo and imgloading get the same box, the middle 35% of the width from 35% to 55% of the
  // height.
  views.get("imglogo").vw.setTop((int)(0.35d*DesignerHeight));
  views.get("imglogo").vw.setHeight((int)(0.55d*DesignerHeight-0.35d*DesignerHeight));
  views.get("imglogo").vw.setLeft((int)(0.325d*DesignerWidth));
  views.get("imglogo").vw.setWidth((int)(0.675d*DesignerWidth-0.325d*DesignerWidth));
  views.get("pcopyright").vw.setLeft((int)(0d*DesignerWidth));
  views.get("pcopyright").vw.setWidth((int)(1d*DesignerWidth-0d*DesignerWidth));
  views.get("pcopyright").vw.setTop((int)(0.82d*DesignerHeight));
  views.get("pcopyright").vw.setHeight((int)(0.9d*DesignerHeight-0.82d*DesignerHeight));
  // The button sits on pcopyright with a 2 * DesignerScale gap, using its own scaled height. With
  // pcopyright top 1640, height 100 and scale 2, the top is 1536.
  views.get("btregister").vw.setTop((int)(views.get("pcopyright").vw.getTop()-views.get("btregister").vw.getHeight()-2d*DesignerScale));
  views.get("btregister").vw.setLeft((int)(0.53d*DesignerWidth));
  views.get("btregister").vw.setWidth((int)(0.9d*DesignerWidth-0.53d*DesignerWidth));
  // btlogin reuses btregister's height, so both buttons share one row.
  views.get("btlogin").vw.setTop((int)(views.get("pcopyright").vw.getTop()-views.get("btregister").vw.getHeight()-2d*DesignerScale));
  views.get("btlogin").vw.setLeft((int)(0.1d*DesignerWidth));
  views.get("btlogin").vw.setWidth((int)(0.48d*DesignerWidth-0.1d*DesignerWidth));
  // btbarcode and btsearch copy tops set just above, so all four buttons share that row.
  views.get("btbarcode").vw.setTop(views.get("btlogin").vw.getTop());
  views.get("btbarcode").vw.setLeft((int)(0.1d*DesignerWidth));
  views.get("btbarcode").vw.setWidth((int)(0.48d*DesignerWidth-0.1d*DesignerWidth));
  views.get("btsearch").vw.setTop(views.get("btregister").vw.getTop());
  views.get("btsearch").vw.setLeft((int)(0.53d*DesignerWidth));
  views.get("btsearch").vw.setWidth((int)(0.9d*DesignerWidth-0.53d*DesignerWidth));
  views.get("imgcandle").vw.setLeft((int)(0.02d*DesignerWidth));
  views.get("imgcandle").vw.setWidth((int)(0.98d*DesignerWidth-0.02d*DesignerWidth));
  views.get("imgcandle").vw.setTop((int)(0.02d*DesignerHeight));
  views.get("imgcandle").vw.setHeight((int)(0.5d*DesignerHeight-0.02d*DesignerHeight));
  views.get("webview").vw.setLeft((int)(0.01d*DesignerWidth));
  views.get("webview").vw.setWidth((int)(0.99d*DesignerWidth-0.01d*DesignerWidth));
  views.get("webview").vw.setTop((int)(0.01d*DesignerHeight));
  // Measured down to btbarcode's top, so this must follow the btbarcode lines and the webview ends
  // where the button row begins.
  views.get("webview").vw.setHeight((int)(views.get("btbarcode").vw.getTop()-0.01d*DesignerHeight));
  views.get("imgloading").vw.setTop((int)(0.35d*DesignerHeight));
  views.get("imgloading").vw.setHeight((int)(0.55d*DesignerHeight-0.35d*DesignerHeight));
  views.get("imgloading").vw.setLeft((int)(0.325d*DesignerWidth));
  views.get("imgloading").vw.setWidth((int)(0.675d*DesignerWidth-0.325d*DesignerWidth));

	}
}
