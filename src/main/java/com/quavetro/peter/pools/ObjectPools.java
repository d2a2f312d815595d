/*
 * Recycles seven kinds of short-lived enemy and effect objects through libGDX pools. Each obtain
 * method takes an instance from its pool and records it in a matching active array. update then
 * scans every active array and hands back each instance whose isAlive reports false, removing it
 * from the array. Instances return to their pools only during update, so objects obtained between
 * calls stay tracked until the next call, and an object that stays alive is never reused.
 */
package com.quavetro.peter.pools;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quavetro.peter.enemy.BigExplosion;
import com.quavetro.peter.enemy.EnemySimpleShot;
import com.quavetro.peter.enemy.Explosion;
import com.quavetro.peter.enemy.FlamethrowerFlame;
import com.quavetro.peter.enemy.MistakeMarkEnemy;
import com.quavetro.peter.enemy.VectorCapsuleShot;
import com.quavetro.peter.enemy.VetorBeanEnemy;

/**
 * Pools for short-lived game objects
 */

public class ObjectPools 
{
	/**
	 * Explosion Pool
	 */
	
	private final Pool<Explosion> explosionPool;
	/**
	 * Holds every Explosion handed out by obtainExplosion until update finds it no longer alive and
	 * returns it to explosionPool.
	 */
	private final Array<Explosion> activeExplosions;
	
	/**
	 * Big explosion Pool
	 */
	
	private final Pool<BigExplosion> bigExplosionPool;
	/**
	 * Tracks each BigExplosion from obtainBigExplosion until freeBigExplosions finds it dead. Each
	 * active array below is paired with its pool in the same way.
	 */
	private final Array<BigExplosion> activeBigExplosions;
	
	/**
	 * Mistake mark Pool
	 */
	
	private final Pool<MistakeMarkEnemy> mistakeMarkPool;
	private final Array<MistakeMarkEnemy> activeMistakeMarks;

	/**
	 * Flame Pool
	 */
	
	private final Pool<FlamethrowerFlame> flamePool;
	private final Array<FlamethrowerFlame> activeFlames;

	/**
	 * Simple shot Pool
	 */
	
	private final Pool<EnemySimpleShot> simpleShotPool;
	private final Array<EnemySimpleShot> activeSimpleShots;
	
	/**
	 * Create the object pools
	 
	 */
	public ObjectPools()
	{
		explosionPool = new Pool<Explosion>() 
		{
			@Override
			protected Explosion newObject() 
			{
				// Pool.obtain calls this only when no freed instance is waiting. A fresh instance
				// starts at (0, 0), while a reused one carries whatever state it had when freed
				// unless the pool or the caller resets it.
				return new Explosion(0,0);
			}
		};
		
		activeExplosions = new Array<Explosion>();
		
		bigExplosionPool = new Pool<BigExplosion>() 
		{
			@Override
			protected BigExplosion newObject() 
			{
				return new BigExplosion(0,0);
			}
		};
		
		activeBigExplosions = new Array<BigExplosion>();
		
		mistakeMarkPool = new Pool<MistakeMarkEnemy>() 
		{
			@Override
			protected MistakeMarkEnemy newObject() 
			{
				return new MistakeMarkEnemy(0,0);
			}
		};
		
		activeMistakeMarks = new Array<MistakeMarkEnemy>();

		flamePool = new Pool<FlamethrowerFlame>() 
		{
			@Override
			protected FlamethrowerFlame newObject() {
				return new FlamethrowerFlame(0, 0);
			}
		};
		
		activeFlames = new Array<FlamethrowerFlame>();

		simpleShotPool = new Pool<EnemySimpleShot>() 
		{
			@Override
			protected EnemySimpleShot newObject() 
			{
				return new EnemySimpleShot(0, 0);
			}
		};
		
		activeSimpleShots = new Array<EnemySimpleShot>();
		
		beanPool = new Pool<VetorBeanEnemy>() 
		{
			@Override
			protected VetorBeanEnemy newObject() {
				return new VetorBeanEnemy(0, 0);
			}
		};
		
		activeBeans = new Array<VetorBeanEnemy>();
		
		capsuleShotPool = new Pool<VectorCapsuleShot>()
		{
			@Override
			protected VectorCapsuleShot newObject() 
			{
				return new VectorCapsuleShot(0, 0);
			}
		};
		
		activeCapsuleShots = new Array<VectorCapsuleShot>();
	}

	/**
	 * Free mistake marks
	 */
	
	private void freeMistakeMarks() 
	{
		// Walks from the end so that removeIndex, which shifts later elements down, never skips
		// one. With two dead entries, index 1 is removed first and index 0 is still checked.
		for(int i = activeMistakeMarks.size - 1; i >= 0; i--)
		{
			MistakeMarkEnemy v = activeMistakeMarks.get(i);
			if(!v.isAlive())
			{
				// The instance is returned to the pool and dropped from the active array in the
				// same pass, so it is never both tracked and available for reuse.
				mistakeMarkPool.free(v);
				activeMistakeMarks.removeIndex(i);
			}
		}
	}
	
	/**
	 * Free explosions
	 */
	
	private void freeExplosions() 
	{
		// The same reverse scan as freeMistakeMarks, applied to explosions, so removal never skips
		// the element that shifts into the freed slot.
		for(int i = activeExplosions.size - 1; i >= 0; i--)
		{
			Explosion v = activeExplosions.get(i);
			if(!v.isAlive())
			{
				explosionPool.free(v);
				activeExplosions.removeIndex(i);
			}
		}
	}
	
	/**
	 * Free big explosions
	 */
	
	private void freeBigExplosions() 
	{
		for(int i = activeBigExplosions.size - 1; i >= 0; i--)
		{
			BigExplosion v = activeBigExplosions.get(i);
			if(!v.isAlive())
			{
				bigExplosionPool.free(v);
				activeBigExplosions.removeIndex(i);
			}
		}
	}
	
	/**
	 * Free flames
	 */

	private void freeFlames() 
	{
		for(int i = activeFlames.size - 1; i >= 0; i--)
		{
			FlamethrowerFlame v = activeFlames.get(i);
			if(!v.isAlive())
			{
				flamePool.free(v);
				activeFlames.removeIndex(i);
			}
		}
	}
	
	/**
	 * Free simple shots
	 */
	
	private void freeSimpleShots() 
	{
		for(int i = activeSimpleShots.size - 1; i >= 0; i--)
		{
			EnemySimpleShot v = activeSimpleShots.get(i);
			if(!v.isAlive())
			{
				simpleShotPool.free(v);
				activeSimpleShots.removeIndex(i);
			}
		}
	}

	/**
	 * Free beans
	 */
	
	private void freeBeans() 
	{
		for(int i = activeBeans.size - 1; i >= 0; i--)
		{
			VetorBeanEnemy v = activeBeans.get(i);
			if(!v.isAlive())
			{
				beanPool.free(v);
				activeBeans.removeIndex(i);
			}
		}
	}

	/**
	 * Free capsule shots
	 */
	
	private void freeCapsuleShots() 
	{
		for(int i = activeCapsuleShots.size - 1; i >= 0; i--)
		{
			VectorCapsuleShot v = activeCapsuleShots.get(i);
			if(!v.isAlive())
			{
				capsuleShotPool.free(v);
				activeCapsuleShots.removeIndex(i);
			}
		}
	}

	/**
	 * Frees the dead objects of every pool in one pass. Each of the seven scans touches only its
	 * own pool and array, so their order does not change the result.
	 */
	public void update() 
	{
		//return dead objects to their pools
		freeExplosions();
		freeMistakeMarks();
		freeFlames();
		freeSimpleShots();
		freeBigExplosions();
		freeBeans();
		freeCapsuleShots();
	}

	/**
	 * Pool Getters
	 */
	
	public MistakeMarkEnemy obtainMistakeMark()
	{
		// The returned instance is already recorded in activeMistakeMarks, so the caller does not
		// register it; it goes back to the pool at the first update after its isAlive turns false.
		MistakeMarkEnemy v = mistakeMarkPool.obtain();
		activeMistakeMarks.add(v);
		return v;
	}

	public Explosion obtainExplosion() 
	{
		Explosion v = explosionPool.obtain();
		activeExplosions.add(v);
		return v;
	}
	
	public BigExplosion obtainBigExplosion() 
	{
		BigExplosion v = bigExplosionPool.obtain();
		activeBigExplosions.add(v);
		return v;
	}
	
	public FlamethrowerFlame obtainFlame() 
	{
		FlamethrowerFlame v = flamePool.obtain();
		activeFlames.add(v);
		return v;
	}
	
	public EnemySimpleShot obtainSimpleShot() 
	{
		EnemySimpleShot v = simpleShotPool.obtain();
		activeSimpleShots.add(v);
		return v;
	}

	/**
	 * Vector bean Pool
	 */
	
	private final Pool<VetorBeanEnemy> beanPool;
	/**
	 * Declared after the methods that use it, which Java allows; the constructor still assigns it
	 * once, like the other final fields.
	 */
	private final Array<VetorBeanEnemy> activeBeans;

	/**
	 * Capsule shot Pool
	 */
	
	private final Pool<VectorCapsuleShot> capsuleShotPool;
	private final Array<VectorCapsuleShot> activeCapsuleShots;

	
	/**
	 * Like the other obtain methods, this may return a previously freed instance rather than a new
	 * one.
	 */
	public VetorBeanEnemy obtainBean() 
	{
		VetorBeanEnemy v = beanPool.obtain();
		activeBeans.add(v);
		return v;
	}

	public VectorCapsuleShot obtainCapsuleShot() 
	{
		VectorCapsuleShot v = capsuleShotPool.obtain();
		activeCapsuleShots.add(v);
		return v;
	}
}
