/*
 * Applies the first theme in a bundled resource file to the UI manager, then shows the form that
 * FormCreator returns for the title "Main Menu". FormCreator is built from the MIDlet in the
 * constructor, before start runs.
 */
package unnamed;

import com.sun.lwuit.Component;
import com.sun.lwuit.Form;
import com.sun.lwuit.list.DefaultListCellRenderer;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;

class LocalApp {    
    FormCreator fc;
    LocalApp(MenuMidlet midlet){
        fc = new FormCreator(midlet);
    
    }
    public void start() {
      try {
        Resources res = Resources.open("/aa.res");
        UIManager.getInstance().setThemeProps(res.getTheme(res.getThemeResourceNames()[0]));
      }
      catch (IOException err) {
        err.printStackTrace();
      }
      showMainForm();
    }

  /**
   * Builds a form with a centred title and a menu renderer created with false; start does not use
   * it.
   */
  public Form createForm(String title) {
    Form f = new Form(title);
    f.getTitleComponent().setAlignment(Component.CENTER);
    f.setMenuCellRenderer(new DefaultListCellRenderer(false));
    return f;
  }
    private void showMainForm(){
       Form mainForm = fc.getForm("Main Menu");
       mainForm.show();
    }  
    
}
