/*
 * Holds a fixed list of two languages, English then Portuguese, and a cursor into it. The
 * constructor points the cursor at the entry whose code matches the current language, nextLanguage
 * advances it with wraparound, and getLanguage reads the entry under it.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.utils.Array;
import com.quavetro.peter.languages.Language;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.Languages;

public class LanguageSelector {
    private int index = 0;
    private Array<Language> languages = new Array<>();

    public LanguageSelector(){
        languages.add(Languages.english);
        languages.add(Languages.portuguese);

        for(int i=0;i<languages.size;i++){
            // If no code matches, index keeps its default of 0, which is English.
            if(languages.get(i).getCode().equals(LanguageManager.getInstance().getCurrent().getCode())){
                index = i;
                break;
            }
        }
    }

    public void nextLanguage(){
        this.index += 1;
        if(index >= languages.size) this.index = 0;
    }

    public Language getLanguage() {
        return languages.get(index);
    }
}
