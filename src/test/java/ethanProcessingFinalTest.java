import static org.junit.Assert.*;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import processing.core.PApplet;

// Runs under a display (xvfb-run): the sketch stops after each frame, so that the
// test thread reads and changes it only while its animation thread is idle.
public class ethanProcessingFinalTest {

  ethanProcessingFinal sketch = new ethanProcessingFinal();
  BlockingQueue<int[]> frames = new LinkedBlockingQueue<int[]>();

  // registered with the sketch: runs on its animation thread at the end of each frame
  public void post() {
    // Stopping here lets each redraw() advance exactly one frame, so the test sees every step.
    sketch.noLoop();
    frames.add(new int[] {sketch.i, sketch.newLineY});
  }

  int[] next() throws InterruptedException {
    // The timeout fails a stalled sketch instead of hanging the test run.
    int[] frame = frames.poll(10, TimeUnit.SECONDS);
    assertNotNull("no frame drawn", frame);
    return frame;
  }

  int[] start() throws InterruptedException {
    // Registering before runSketch ensures the first frame is queued too.
    sketch.registerMethod("post", this);
    PApplet.runSketch(new String[] {"ethanProcessingFinal"}, sketch);
    return next();
  }

  // through the AWT key listener; while the sketch is stopped, Processing hands the key to keyPressed() at once
  void press(char c) {
    sketch.keyPressed(new java.awt.event.KeyEvent(sketch, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, 0, c));
  }

  @Test
  public void tellsTheStoryLineByLine() throws Exception {
    assertArrayEquals(new int[] {1, 70}, start());
    assertEquals(9, sketch.story.length);
    assertEquals("ETHAN WOKE BEFORE THE SUN", sketch.story[0].trim());
    sketch.redraw();
    assertArrayEquals(new int[] {2, 100}, next());
    sketch.i = 8;
    sketch.newLineY = 460;
    sketch.redraw();
    assertArrayEquals(new int[] {0, 30}, next());
  }

  @Test
  public void letterJumpsToASentenceStartingWithIt() throws Exception {
    start();
    press('t');
    int[] jumped = {sketch.i, sketch.newLineY};
    assertEquals("TALL PINES HID THE PATH", sketch.story[jumped[0]].trim());
    assertTrue(jumped[1] >= 40 && jumped[1] < 440);
    // No sentence starts with a digit, so nothing should move.
    press('7');
    assertArrayEquals(jumped, new int[] {sketch.i, sketch.newLineY});
    sketch.redraw();
    assertArrayEquals(new int[] {jumped[0] + 1, jumped[1] + 30}, next());
  }
}
