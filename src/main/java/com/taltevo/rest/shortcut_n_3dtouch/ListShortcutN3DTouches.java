package com.taltevo.rest.shortcut_n_3dtouch;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListShortcutN3DTouches {
    @ItemType(ShortcutN3DTouchesDTO.class)
    private List<ShortcutN3DTouchesDTO> shortcutN3DTouchesDTOs;

    public List<ShortcutN3DTouchesDTO> getShortcutN3DTouchesDTOs() {
        return shortcutN3DTouchesDTOs;
    }

    public void setShortcutN3DTouchesDTOs(List<ShortcutN3DTouchesDTO> shortcutN3DTouchesDTOs) {
        this.shortcutN3DTouchesDTOs = shortcutN3DTouchesDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
