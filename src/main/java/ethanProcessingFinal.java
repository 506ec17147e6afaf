/*
 * Shows a text file as a slow, fading slideshow of uppercase sentences, one per second, each lower
 * on the screen than the last. setup loads and splits the file once; draw then shows sentence i
 * and moves i and newLineY forward. A letter key press resets both, so the next frame shows a
 * random sentence starting with that letter.
 */
import java.io.BufferedReader;
import java.io.IOException;

import processing.core.PApplet;

public class ethanProcessingFinal extends PApplet {
  
  txtIo io = new txtIo();
  String[] story = {
    ""
  };
  String raw;
  int i = 0;
  int windowWidth = 800;
  int windowHeight = 600;
  int newLineY = 40;
  String match; 
  String[][] matchAll; 
  String[] pat = {
    ".*?", "[A-Z].*?\\."
  };
  
  int blinkerColor = 240;
  
//SETUP_________________________________________________________________________
  public void setup() {
    size(windowWidth, windowHeight);
    frameRate(1);
    textFont(loadFont("Serif-30.vlw"));
    fill(0xffEEEEEE, 240);
    background(50);
    raw = io.loadRaw("data.txt");
    raw = raw.toUpperCase();
    // Each period ends one entry, so any text after the last period becomes the final entry.
    story = split(raw, ".");
  }



  public void draw() {
    // This translucent layer dims earlier sentences each frame instead of clearing them.
    fill(50, 50, 50, 130);
    rect(0, 0, 2000, 2000);
    
    // blinking cursor
    fill(blinkerColor);
    if (blinkerColor == 240 ) {
      blinkerColor = 50;
    }else {
      blinkerColor = 240;
    }
    rect(15,550,5,40);

    fill(0xffEEEEEE, 240);
    text(story[i].trim(), 30, newLineY, 700, 90);
    i++;
    // With 5 sentences, i becomes 5 after index 4 is shown and returns to 0.
    if ((story.length-1) < i) {
      i = 0;
    }
    newLineY = newLineY + 30;
    // The line moves down 30 each frame and restarts at 30 once it passes 480.
    if (newLineY > (windowHeight - 120)) {
      newLineY = 30;
    }
  }
 //IO___________________________________________________________________________
  class txtIo {
    //creates reader object to parse text file
    //variables
    BufferedReader reader;

    //methods
    public String loadRaw(String fileName) {
      reader = createReader(fileName);
      String line = "";
      String allText = "";

      // The loop ends when readLine returns null, and lines are joined with no separator.
      while (line!=null ) {
        try {
          line = reader.readLine();
          if (line != null) {
            allText = allText + line;
          }
        }
        catch (IOException e) {
          e.printStackTrace();
        }
      }
      return allText;
    }

    public String[] loadLines(String fileName) { //currently unused
      return loadStrings(fileName);
    }

    public void saveLines(String fileName, String[] linesToSave) {
      saveStrings(fileName, linesToSave);
    }
  }


  public void keyPressed() {
    String keyText = ""+key;
    keyText = keyText.toUpperCase();
    if (keyText.matches("[A-Za-z]") ) {
      String firstChar = "";
      int count = 0;
     
        // pick random sentences until one starts with the pressed letter, giving up after 80 tries
        do {
          // The upper bound is left out and truncated, so i runs from 0 to length-2.
          i = parseInt(random(story.length-1));
          firstChar = story[i].trim();
            if (firstChar.length() > 2) { 
              firstChar = "" + firstChar.charAt(0);
            } else {
              // A sentence this short can never match one letter, so it is skipped.
              firstChar = "ETHAN!";
            }
          count++;
        } while ((!firstChar.equals(keyText)) && (count < 80));

      text(keyText, 25, 580);
      newLineY = (int)random(40, 440);
    }
  }

  public static void main(String[] args) {
    String[] appletArgs = {"ethanProcessingFinal"};
    if (args != null) {
      PApplet.main(concat(appletArgs, args));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
