package sk.minotra.util;

import javax.microedition.lcdui.Graphics;

/**
 * A fixed pool of particles (dust, sparks, trails). Positions are in pixels; speeds and
 * accelerations are in 1/8 pixel per tick, so the game's small integer speeds give smooth motion.
 * update() runs on the game thread and paint()/createParticle() on the UI thread, so all access is
 * synchronized.
 */
public class Particles {

	private static final int MAX_PARTICLES = 128;

	/**
	 * Fixed-point shift of positions and speeds.
	 */
	private static final int SHIFT = 3;

	private static final int[] x = new int[MAX_PARTICLES];
	private static final int[] y = new int[MAX_PARTICLES];
	private static final int[] vx = new int[MAX_PARTICLES];
	private static final int[] vy = new int[MAX_PARTICLES];
	private static final int[] ax = new int[MAX_PARTICLES];
	private static final int[] ay = new int[MAX_PARTICLES];
	private static final int[] size = new int[MAX_PARTICLES];
	private static final int[] rgb = new int[MAX_PARTICLES];

	/**
	 * Ticks left; a particle is alive while this is >= 0.
	 */
	private static final int[] life = new int[MAX_PARTICLES];

	/**
	 * Slot where the search for a free slot starts; when the pool is full this slot is reused.
	 */
	private static int next = 0;

	static {
		resetParticles();
	}

	public static synchronized void resetParticles() {
		for (int i = 0; i < MAX_PARTICLES; i++)
			life[i] = -1;
		next = 0;
	}

	/**
	 * Adds a particle at (px, py) with speed (pvx, pvy) and acceleration (pax, pay) in 1/8 pixel
	 * per tick, size in pixels, colour 0xRRGGBB, living for plife more ticks.
	 */
	public static synchronized void createParticle(int px, int py, int pvx, int pvy, int pax, int pay, int psize, int prgb, int plife) {
		int slot = next;
		for (int i = 0; i < MAX_PARTICLES; i++) {
			int j = (next + i) % MAX_PARTICLES;
			if (life[j] < 0) {
				slot = j;
				break;
			}
		}
		next = (slot + 1) % MAX_PARTICLES;

		x[slot] = px << SHIFT;
		y[slot] = py << SHIFT;
		vx[slot] = pvx;
		vy[slot] = pvy;
		ax[slot] = pax;
		ay[slot] = pay;
		size[slot] = psize;
		rgb[slot] = prgb;
		life[slot] = plife;
	}

	/**
	 * One tick: accelerates, moves and ages every live particle.
	 */
	public static synchronized void update() {
		for (int i = 0; i < MAX_PARTICLES; i++) {
			if (life[i] >= 0) {
				vx[i] += ax[i];
				vy[i] += ay[i];
				x[i] += vx[i];
				y[i] += vy[i];
				life[i]--;
			}
		}
	}

	/**
	 * Draws live particles centred on their positions: squares up to 2 pixels, discs above.
	 */
	public static synchronized void paint(Graphics g) {
		for (int i = 0; i < MAX_PARTICLES; i++) {
			if (life[i] >= 0) {
				int s = size[i];
				int px = (x[i] >> SHIFT) - (s >> 1);
				int py = (y[i] >> SHIFT) - (s >> 1);
				g.setColor(rgb[i]);
				if (s <= 2)
					g.fillRect(px, py, s, s);
				else
					g.fillArc(px, py, s, s, 0, 360);
			}
		}
	}
}
