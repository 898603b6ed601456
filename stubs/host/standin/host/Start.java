// Stand-in for the device's launcher: the start command. Starts the backend stand-in on loopback, launches the
// app's launcher activity `main` under Robolectric, follows the activities it starts and shows the first screen the
// user sees (the texts of its visible views, and a PNG screenshot in target/screen.png).
package standin.host;

import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  public static void main(String[] args) throws Exception {
    Backend backend = Backend.start(Integer.getInteger("almuntaj.port", 0), new File("target/backend-data"));
    Host.useBackend(backend.base());
    System.out.println("Backend stand-in at " + backend.base());
    Result r = JUnitCore.runClasses(Start.class);
    r.getFailures().forEach(f -> System.out.println(f.getTrace()));
    backend.stop();
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    Host host = new Host();
    host.launch(priretia.almuntaj.main.class);
    host.await(() -> !priretia.almuntaj.dashboard._glatestversion.isEmpty(), 5000);
    host.settle(500);
    android.app.Activity shown = host.top();
    System.out.println("== " + shown.getClass().getSimpleName() + " ==");
    Host.texts(shown).forEach(System.out::println);
    Host.screenshot(shown, "target/screen.png");
    System.out.println("Screenshot: target/screen.png");
  }
}
