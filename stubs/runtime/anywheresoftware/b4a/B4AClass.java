// Stand-in for the B4A runtime's B4AClass: marker of B4A class modules; ImplB4AClass holds the instance's BA.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	public static class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() { return ba; }
	}
}
