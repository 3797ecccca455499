/* Stand-in for Pollfish's indicator positions (a survey service, not served here): see com.pollfish.main.PollFish. */
package com.pollfish.constants;

/**
 * Has only MIDDLE_RIGHT, while Pollfish's Position also has the left-side and other right-side
 * places.
 */
public enum Position { MIDDLE_RIGHT }
