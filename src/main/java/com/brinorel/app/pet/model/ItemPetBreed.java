/*
 * Holds one breed entry with pet type, species, species code, breedLetter and popular fields.
 */
package com.brinorel.app.pet.model;

import cn.vallario.hw.base.model.BaseItem;

public class ItemPetBreed extends BaseItem {

    public int petType;
    public String petSpecies;
    public String breedLetter;
    public String popular;
    public String petSpeciesCode;

}
