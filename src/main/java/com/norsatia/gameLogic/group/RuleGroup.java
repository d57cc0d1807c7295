package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A plain group; only the unused SkillUpUI.group field refers to this type. */
public class RuleGroup extends Group {
}
