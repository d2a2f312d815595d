/*
 * Applies damage carried in string messages to the victim passed at construction, not to the
 * owner. A message tagged INFLICT_DAMAGE whose second field names a shot or explosion lowers the
 * victim's health by the third field, with an impact sound while health is still above zero. The
 * added and tick hooks do nothing.
 */
package com.quavetro.peter.behavior;

import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.World;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes damage messages through onMessage and applies them to the victim given at construction,
 * not to the owner.
 */
public class DamageListener implements CollisionListener
{
	final List<EntityType> subjects = new ArrayList<EntityType>();
	
	GameObject victim;	
	private boolean triggered = false;

	public DamageListener(GameObject victim)
	{
		subjects.add(EntityType.SHOT);
		subjects.add(EntityType.EXPLOSION);
		this.victim = victim;		
	}	

	@Override
	public void onAdded(World world, GameObject owner)
	{
	}

	@Override
	public void onTick(World world, GameObject owner, float delta)
	{		
	}

	@Override
	public void onMessage(String event) // Used as general purpose messaging system
	{	
		// format: INFLICT_DAMAGE:::::<subject>:::::<damage>
		
		String[] args = event.split(":::::");
		
		if(args.length == 0)
			return;
		
		if(args[0].equalsIgnoreCase(CollisionType.INFLICT_DAMAGE.toString()))
		{			
			for(int i = 0; i < subjects.size(); i++)
			{
				// The subject is matched case-insensitively against each listed type's toString.
				// Fields one and two are read without a length check, so a tagged message must
				// carry all three fields.
				if(args[1].equalsIgnoreCase(subjects.get(i).toString()))
				{
					if(victim.health > 0)
						SoundManager.getInstance().play(Assets.impactSound, 0.2f);
					
					victim.health -= Float.parseFloat(args[2]);
				}
			}
		}
	}
	
}
